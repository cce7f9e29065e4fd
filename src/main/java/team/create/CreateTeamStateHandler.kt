/*
 * Turns UIState emissions into loader, alert and exit behaviour for the team-creation activity,
 * with the constructor branch fixing what each instance does. Branch 0 handles one request's
 * states, branches 1 and 2 forward to the back dispatcher, and every other branch handles a second
 * request whose success also stops observing getMyTeam. Failures with recognised error values open
 * a close-only alert whose button runs CreateTeamExitAction; other errors go to the generic API
 * error alert. Success stores an OK result and finishes the activity.
 */
package team.create

import android.content.Intent
import app.config.TeamSession
import app.constants.ApiConstants
import app.constants.PreferenceKeys
import app.domain.action.ErrorCode
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import app.util.AlertDialogs
import app.util.SharedPrefUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity

class CreateTeamStateHandler(
    private val activity: CreateTeamActivity,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (branch) {
            0 -> {
                // The cast throws ClassCastException for null or non-UIState input; a state
                // matching none of the three arms is ignored.
                val state = o as UIState<*>
                val host = activity
                when (state) {
                    is LoadingState -> {
                        host.showLoader()
                    }
                    is UIState.Failure -> {
                        host.hideLoader()
                        // Error values are matched by equality here, so only an exact match picks
                        // a specific alert.
                        if (state.error == ApiConstants.ERROR_CHANGE_TEAM_EXPIRED) {
                            AlertDialogs.showCustomAlert(
                                host,
                                R.drawable.ic_alert_logo,
                                R.string.change_team_alert_expired_title,
                                R.string.change_team_alert_expired_body,
                                continueRes = R.string.button_close,
                                continueCallback = CreateTeamExitAction(host, 0)
                            ).show()
                        } else if (state.error == ApiConstants.ERROR_CHANGE_TEAM_ONE_SHOT) {
                            AlertDialogs.showCustomAlert(
                                host,
                                R.drawable.ic_alert_logo,
                                R.string.change_team_alert_expired_title,
                                R.string.change_team_one_shot_alert,
                                continueRes = R.string.button_close,
                                continueCallback = CreateTeamExitAction(host, 1)
                            ).show()
                        } else if (state.error == ApiConstants.ERROR_PARTICIPANTS) {
                            // The participants alert passes "5" as an extra argument and exits
                            // through branch 2, which resets the changed team before finishing.
                            AlertDialogs.showCustomAlert(
                                host,
                                R.drawable.ic_alert_logo,
                                R.string.change_team_alert_expired_title,
                                R.string.home_alert_api_error_description,
                                "5",
                                continueRes = R.string.button_close,
                                continueCallback = CreateTeamExitAction(host, 2)
                            ).show()
                        } else {
                            host.showApiErrorAlert(state.error)
                        }
                    }
                    is UIState.Success<*> -> {
                        // Success clears the changed team and the session coins before the
                        // one-shot flag is disabled.
                        TeamSession.resetChangedTeam()
                        TeamSession.resetCoins()
                        val accessToken = SharedPrefUtil.with().getString(PreferenceKeys.ACCESS_TOKEN_STORED, "")
                        // The flag key is suffixed with the stored access token, so the flag is
                        // kept per token: a token abc gives the constant followed by "_abc".
                        SharedPrefUtil.with().save(
                            PreferenceKeys.CHANGE_TEAM_ONE_SHOT_ENABLED + "_" + accessToken,
                            false
                        )
                        // -1 is Activity.RESULT_OK, so the caller sees success with an empty
                        // Intent.
                        host.setResult(-1, Intent())
                        host.finish()
                    }
                }
            }
            1 -> {
                // Branches 1 and 2 ignore the value and route through the dispatcher so the
                // registered back callbacks handle it.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val state = o as UIState<*>
                val host = activity
                when (state) {
                    is LoadingState -> {
                        host.showLoader()
                    }
                    is UIState.Failure -> {
                        // The session team is reset on every failure in this branch, before any
                        // alert is chosen.
                        TeamSession.resetTeam()
                        host.hideLoader()
                        val error = state.error
                        // Unlike the equality checks, the invitation-code error is a
                        // case-sensitive substring match, and a null error skips it.
                        if (error != null && error.contains(
                                ErrorCode.TEAM_NOT_CREATED_WRONG_INVITATION_CODE.code,
                                ignoreCase = false
                            )
                        ) {
                            AlertDialogs.showCustomAlert(
                                host,
                                R.drawable.ic_alert_logo,
                                R.string.change_team_alert_expired_title,
                                R.string.alert_create_team_wrong_invitation_code_description,
                                continueRes = R.string.button_close,
                                continueCallback = CreateTeamExitAction(host, 4)
                            ).show()
                        } else if (state.error == ApiConstants.ERROR_PARTICIPANTS) {
                            AlertDialogs.showCustomAlert(
                                host,
                                R.drawable.ic_alert_logo,
                                R.string.change_team_alert_expired_title,
                                R.string.home_alert_api_error_description,
                                "5",
                                continueRes = R.string.button_close,
                                continueCallback = CreateTeamExitAction(host, 3)
                            ).show()
                        } else {
                            host.showApiErrorAlert(state.error)
                        }
                    }
                    is UIState.Success<*> -> {
                        host.hideLoader()
                        // Observers of getMyTeam on this activity are removed so later emissions
                        // are not handled after finishing.
                        host.viewModel.getMyTeam.removeObservers(host)
                        TeamSession.resetChangedTeam()
                        host.setResult(-1, Intent())
                        host.finish()
                    }
                }
            }
        }
    }
}
