/*
 * Handles two jobs for the QR scan screen, chosen by mode. With mode 0 it reacts to league-join
 * UIState values with the loader and result alerts. With any other mode it acts as a click handler
 * that switches the host activity to the insert-code screen. The argument is cast straight to
 * UIState or View, so it must match the instance's mode.
 */
package app.league.participate

import android.view.View
import app.domain.action.ErrorCode
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateScanQrFragment
import quiz.QuizFlowCallback
import com.gartalin.fantaapp.common.other.LoadingState

@Suppress("LocalVariableName")
class ScanQrStateObserver(val mode: Int, val fragment: LeagueParticipateScanQrFragment): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                val uiState: UIState<Any?> = p1 as UIState<Any?>

                val fragment = this.fragment

                val Companion = LeagueParticipateScanQrFragment.Companion

                when {
                    uiState is LoadingState -> {
                        fragment.showLoader()
                    }
                    uiState is UIState.Failure -> {
                        fragment.hideLoader()
                        // A Failure whose message contains the already-added error code shows the
                        // exists alert; any other message, including a null one, gets the generic
                        // API error alert.
                        if(uiState.error?.contains(ErrorCode.LEAGUE_ALREADY_ADDED.code, false) == true) {
                            fragment.showLeagueExistsAlert(true)
                        } else {
                            fragment.showApiErrorAlert(
                                uiState.error,
                                R.string.home_alert_api_error_description
                            )
                        }
                        // The scanner is reset after every Failure here, and after Success below,
                        // so both finished outcomes return it to its reset state.
                        fragment.resetBarcodeScanner()
                    }
                    uiState is UIState.Success<*> -> {
                        fragment.hideLoader()
                        fragment.showAddedToLeagueAlert(QuizFlowCallback(fragment, kind = 5))
                        fragment.resetBarcodeScanner()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                // In the click path the clicked View is not used; the host activity must be a
                // LeagueCreateOrParticipateActivity, or the cast below throws.
                val it = p1 as View
                val fragment = this.fragment

                val Companion = LeagueParticipateScanQrFragment.Companion

                (fragment.activity as LeagueCreateOrParticipateActivity).goToInsertCodeFragment()
                return Unit
            }
        }

    }

}
