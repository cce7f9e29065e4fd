/*
 * Picks the back action in the league create-or-participate flow from the nav controller's current
 * destination. The dashboard closes the activity, the share screen only hides the back icon, and
 * any other destination, null included, navigates up.
 */
package app.league.ui

import androidx.activity.OnBackPressedCallback
import app.ui.helpers.invisible
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity

/**
 * Built with false, so the callback starts disabled and intercepts back only once it is enabled.
 */
internal class LeagueCreateBackCallback(
    private val activity: LeagueCreateOrParticipateActivity
) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        when (activity.navController.currentDestination?.id) {
            R.id.leagueCreateOrParticipateDashboardFragment -> activity.finish()
            R.id.leagueCreateShareFragment -> activity.binding.backIv.invisible()
            else -> activity.navController.navigateUp()
        }
    }
}
