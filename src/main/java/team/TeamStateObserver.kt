/*
 * Routes each team request's result into the TeamViewModel state holder that matches the case
 * constant the observer was built with. Every request creates its own observer, and the repository
 * calls it with the outcome, which is cast to UIState. Delete and enable-change successes also
 * reset TeamSession data before the state is published. Set-image, save and change-team results go
 * through the my-team state, with a reload on success.
 */
package team

import com.gartalin.fantaapp.common.other.UIState
import app.config.TeamSession

// Kinds of request whose result is routed to the view model's state holders.
internal const val CASE_SET_IMAGE = 0
internal const val CASE_DELETE_MY_TEAM = 1
internal const val CASE_GET_MY_TEAM = 2
internal const val CASE_UPDATE_PODIUM = 3
internal const val CASE_SAVE_MY_TEAM = 4
internal const val CASE_ENABLE_CHANGE_TEAM = 5
internal const val CASE_SHARE_STORY = 6
internal const val CASE_CHANGE_TEAM = 7

class TeamStateObserver(private val viewModel: TeamViewModel, private val caseId: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A result that is not a UIState throws here, before any state changes.
        val p1 = result as UIState<*>
        when (caseId) {
            CASE_DELETE_MY_TEAM, CASE_ENABLE_CHANGE_TEAM -> {
                if (p1 is UIState.Success<*>) {
                    if (caseId == CASE_DELETE_MY_TEAM) {
                        TeamSession.resetTeam()
                    } else if (caseId == CASE_ENABLE_CHANGE_TEAM) {
                        TeamSession.resetCountChangeTeam()
                    }
                }

                // Published whatever the outcome, so loading and failure also reach observers; any
                // session reset above has already run by then.
                if (caseId == CASE_DELETE_MY_TEAM) {
                    viewModel.deleteTeamState.value = p1
                } else {
                    viewModel.enableChangeTeamState.value = p1
                }
            }
            CASE_GET_MY_TEAM -> viewModel.myTeamState.value = p1

            CASE_UPDATE_PODIUM -> viewModel.updatePodiumState.value = p1
            CASE_SHARE_STORY -> viewModel.shareStoryState.value = p1

            // Set image, save and change team: reload the team on success.
            else -> {
                // Any state other than Failure or Success changes nothing here.
                if (p1 is UIState.Failure) {
                    viewModel.myTeamState.value = p1
                } else if (p1 is UIState.Success<*>) {
                    viewModel.getMyTeam()
                }
            }
        }
    }

}
