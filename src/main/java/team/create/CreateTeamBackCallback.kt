/*
 * Back-press handler for the team-creation activity that chooses between popping the navigation
 * stack, leaving the flow, or handing the press to the activity.
 */
package team.create

import androidx.activity.OnBackPressedCallback
import app.config.TeamSession
import app.config.UserSession
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity

class CreateTeamBackCallback(private val activity: CreateTeamActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val host = activity
        val destinationId = host.navController.currentDestination?.id
        // popBackStack runs only when the current destination is neither creation screen; a
        // successful pop ends handling here.
        if (destinationId != null && destinationId == R.id.createTeamFragment ||
            (destinationId != null && destinationId == R.id.createTeamInvitationCodeFragment) ||
            !host.navController.popBackStack()
        ) {
            // On the invitation-code screen the press is consumed with no action; a null
            // destination or a failed pop falls through to handleBackPress.
            if (destinationId == null || destinationId != R.id.createTeamInvitationCodeFragment) {
                if (destinationId != null && destinationId == R.id.createTeamFragment) {
                    // Outside the team-change flow, leaving also clears the session team and the
                    // user's coins.
                    if (!TeamSession.isTeamChangeFlow()) {
                        TeamSession.resetTeam()
                        UserSession.resetCoins()
                    }
                    TeamSession.resetChangedTeam()
                    host.finish()
                } else {
                    host.handleBackPress()
                }
            }
        }
    }
}
