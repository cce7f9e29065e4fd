/*
 * Shows the first choice of the league flow, create or participate. The two containers get
 * DashboardClickListener with index 0 for create and 1 for participate. The toolbar title is set
 * on the host activity, and the containers slide in from opposite sides. loadThemeColor tints the
 * participate background from the theme. onResume shows the toolbar and hides the back button
 * every time the fragment returns to the foreground. The host must be
 * LeagueCreateOrParticipateActivity, or the casts throw ClassCastException.
 */
package com.gartalin.fantaapp.presentation.sections.league.creationparticipation.fragment

import android.graphics.PorterDuff
import app.league.DashboardBindingInflater
import app.league.DashboardClickListener
import app.share.BindingFragment
import app.ui.helpers.animationLeftToRight
import app.ui.helpers.animationRightToLeft
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity

class LeagueCreateOrParticipateDashboardFragment : BindingFragment<app.ui.binding.CreateOrParticipateDashboardLeagueBinding>(DashboardBindingInflater) {

    companion object {
        const val TAG = "LeagueCreateOrParticipateDashboardFragment"
        @JvmStatic fun newInstance() = LeagueCreateOrParticipateDashboardFragment()
    }

    override fun initViews() = with(binding){
        createContainer.clickListener(DashboardClickListener(this@LeagueCreateOrParticipateDashboardFragment, 0))
        participateContainer.clickListener(DashboardClickListener(this@LeagueCreateOrParticipateDashboardFragment, 1))

        (activity as LeagueCreateOrParticipateActivity).setToolbarText(getString(R.string.league_create_title))

        createContainer.animationLeftToRight()
        participateContainer.animationRightToLeft()
        return@with
    }

    override fun loadThemeColor() = with(binding){
        // The base theme handling runs first, and then this fragment adds its own participate tint
        // on top.
        super.loadThemeColor()

        val linkColorFilter = ContextCompat.getColor(requireContext(), themeColor)
        // SRC_ATOP paints the theme color only over the image's non-transparent pixels, so its
        // outline is kept.
        participateBackground.setColorFilter(linkColorFilter, PorterDuff.Mode.SRC_ATOP)
        participateBackground.changeBackgroundTintByTheme()
        return@with
    }

    /**
     * Runs on every resume, not only the first, so the toolbar is shown and the back button hidden
     * again whenever this screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as LeagueCreateOrParticipateActivity).showToolbar()
        (requireActivity() as LeagueCreateOrParticipateActivity).hideBackButton()
    }
}
