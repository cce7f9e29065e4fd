/*
 * Used by LeagueShareAction: id 0 goes to the exit alert and leaves the league through the view
 * model with activity.leagueId; id 1 goes to QrCodeGenerator and hides the loader.
 */
package app.league.ui

import app.ui.helpers.hideLoader
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueShareActivity

// Exit-alert confirmation (0) or QR loader dismissal (other ids) for LeagueShareActivity.
class LeagueExitAction(val activity: LeagueShareActivity, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                activity.viewModel.exitFromLeague(activity.leagueId)
            }
            else -> activity.hideLoader()
        }
    }
}
