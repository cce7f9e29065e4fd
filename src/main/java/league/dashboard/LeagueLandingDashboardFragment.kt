/*
 * Shows the entry screen of the league dashboard. When the view is set up, it attaches an
 * ActionHandler to the start button and fills the description with a string resource after passing
 * it through TextFormatter.getHtmlText. newInstance takes no arguments, so the screen keeps no
 * bundle state.
 */
package league.dashboard

import app.campaigns.ActionHandler
import app.share.BindingFragment
import com.aloiadavide.fonefantasy.R
import app.ui.binding.LandingDashboardLeagueBinding
import app.ui.helpers.clickListener
import app.util.TextFormatter

class LeagueLandingDashboardFragment :
    BindingFragment<LandingDashboardLeagueBinding>(LandingDashboardLeagueBinding::inflate) {
    companion object {
        const val TAG = "LeagueLandingDashboardFragment"

        @JvmStatic
        fun newInstance(): LeagueLandingDashboardFragment =
            LeagueLandingDashboardFragment()
    }

    override fun initViews() {
        // The click is handled by ActionHandler with kind 15.
        binding.startBtn.clickListener(ActionHandler(this, 15))
        binding.descriptionTv.text =
            TextFormatter.getHtmlText(getString(R.string.league_dashboard_landing_description))
    }
}
