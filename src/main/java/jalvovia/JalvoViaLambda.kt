/*
 * Handles podium-guess events for the dashboard fragment, choosing a branch by an integer action
 * code. Code 0 shows the loader and starts a rewarded ad load, passing a new instance with code 2
 * as the callback. A true ad result sends the first three participants' ids to updateJalvoVia, and
 * a false one only hides the loader. Code 1 reacts to a UIState: it shows the loader while
 * loading, shows a closing dialog on success, and shows either an expired dialog or a generic
 * error on failure.
 */
package jalvovia

import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment.JalvoViaDashboardFragment
import ads.AdMobUtil
import app.constants.ApiConstants
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import com.gartalin.fantaapp.common.other.LoadingState
import app.util.AlertDialogs

/**
 * action decides which type invoke casts its argument to, so pairing an action with the wrong
 * value type makes the cast throw.
 */
class JalvoViaLambda(
    private val fragment: JalvoViaDashboardFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            // Loads a rewarded ad; on a true result the podium is submitted.
            0 -> {
                // This loader is hidden later, by the false-result branch or by the Success and
                // Failure cases.
                fragment.showLoader()
                AdMobUtil.loadWithRewardAd(fragment.requireActivity(), JalvoViaLambda(fragment, 2))
            }
            1 -> {
                // The value must be a UIState; any other type makes this cast throw.
                val uiState = it as UIState<*>
                when (uiState) {
                    is LoadingState -> fragment.showLoader()
                    is UIState.Success<*> -> {
                        fragment.hideLoader()
                        // Closing this dialog runs JalvoViaFinishAction, which returns RESULT_OK
                        // and finishes the activity.
                        AlertDialogs.showCustomAlert(
                            activity = fragment.requireActivity(),
                            logoRes = R.drawable.ic_stopwatch,
                            titleRes = R.string.ranking_gift_wallet_alert_title,
                            bodyRes = R.string.guess_podium_success_updated,
                            continueRes = R.string.button_close,
                            continueCallback = JalvoViaFinishAction(fragment),
                        ).show()
                    }
                    is UIState.Failure -> {
                        fragment.hideLoader()
                        val error = uiState.error
                        // Only this error code gets the not-available dialog that also finishes
                        // the activity; any other error leaves the screen open.
                        if (error == ApiConstants.ERROR_UPDATE_GUESS_PODIUM) {
                            AlertDialogs.showCustomAlert(
                                activity = fragment.requireActivity(),
                                logoRes = R.drawable.ic_time,
                                titleRes = R.string.change_team_alert_expired_title,
                                bodyRes = R.string.guess_podium_not_available,
                                continueRes = R.string.button_close,
                                continueCallback = JalvoViaFinishAction(fragment),
                            ).show()
                        } else {
                            // Any other error uses the generic alert with the home API error
                            // description.
                            fragment.showApiErrorAlert(error, R.string.home_alert_api_error_description)
                        }
                    }
                }
            }
            else -> {
                // Requires participants to hold at least three pilots, or the indexing throws.
                if (it as Boolean) {
                    // The three ids are passed in list order, first to third participant.
                    fragment.viewModel.updateJalvoVia(
                        fragment.participants[0].id,
                        fragment.participants[1].id,
                        fragment.participants[2].id,
                    )
                } else {
                    // On a false ad result no update is sent; only the loader from action 0 is
                    // cleared.
                    fragment.hideLoader()
                }
            }
        }
    }
}
