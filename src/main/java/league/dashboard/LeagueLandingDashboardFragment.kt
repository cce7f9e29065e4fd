package league.dashboard

import actions.ClickAction
import app.share.BindingFragment
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.databinding.FragmentLandingDashboardLeagueBinding
import helpers.clickListener
import util.HtmlTextFormatter

class LeagueLandingDashboardFragment :
    BindingFragment<FragmentLandingDashboardLeagueBinding>(FragmentLandingDashboardLeagueBinding::inflate) {
    companion object {
        const val TAG = "LeagueLandingDashboardFragment"

        @JvmStatic
        fun newInstance(): LeagueLandingDashboardFragment =
            LeagueLandingDashboardFragment()
    }

    override fun initViews() {
        // The click is handled by ClickAction with kind 15.
        binding.startBtn.clickListener(ClickAction(this, 15))
        // The description resource holds HTML markup, so it is converted before display.
        binding.descriptionTv.text =
            HtmlTextFormatter.getHtmlText(getString(R.string.league_dashboard_landing_description))
    }
}
