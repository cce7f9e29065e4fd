/*
 * Dialog callback that closes the team-creation activity; branches 0 to 3 first reset the
 * changed-team state, while any other branch, such as the 4 used for a wrong invitation code, only
 * finishes.
 */
package team.create

import app.config.TeamSession
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity

class CreateTeamExitAction(
    private val activity: CreateTeamActivity,
    private val branch: Int
) : () -> Unit {

    override fun invoke() {
        when (branch) {
            0 -> {
                TeamSession.resetChangedTeam()
                activity.finish()
            }
            1 -> {
                TeamSession.resetChangedTeam()
                activity.finish()
            }
            2 -> {
                TeamSession.resetChangedTeam()
                activity.finish()
            }
            3 -> {
                TeamSession.resetChangedTeam()
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
