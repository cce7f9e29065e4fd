/*
 * Handles two jobs for the insert-code screen, chosen by mode. With mode 0 it reacts to
 * league-join UIState values by toggling the loader and showing the matching alert. With any other
 * mode it acts as a click handler that submits the typed code to the view model. Each branch casts
 * the argument directly, so it must match the instance's mode.
 */
package app.league.participate

import android.view.View
import app.league2.LeagueViewModel
import app.ui.binding.LeagueInsertCodeBinding
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import app.util.AlertDialogs
import app.util.AppLogger
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateInsertCodeFragment
import quiz.QuizFlowCallback
import com.gartalin.fantaapp.common.other.LoadingState

@Suppress("LocalVariableName")
class InsertCodeStateObserver(val fragment: LeagueParticipateInsertCodeFragment, val mode: Int) : (Any?) -> Unit {

    override fun invoke(
        p1: Any?
    ) {

        when (this.mode) {

            // Loading shows the loader, while Failure and Success both hide it before showing an
            // alert, so a finished request does not leave the loader visible.
            0 -> {
                val uiState: UIState<Any?> = p1 as UIState<Any?>
                val fragment = this.fragment

                val Companion = LeagueParticipateInsertCodeFragment.Companion

                when {
                    uiState is LoadingState -> {
                        fragment.showLoader()
                    }

                    uiState is UIState.Failure -> {
                        fragment.hideLoader()
                        AppLogger.d("LeagueParticipateInsertCodeFragment", "Error received: ${uiState.error}")
                        // Checks run in order and match case-sensitively, so a message containing
                        // "602" wins even if it also says "not found". A null error fails both
                        // tests and reaches the generic API alert.
                        if (uiState.error?.contains("602", false) == true) {
                            fragment.showLeagueExistsAlert()
                        } else if (uiState.error?.contains("League not founded", false) == true ||
                            uiState.error?.contains("not founded", false) == true ||
                            uiState.error?.contains("not found", false) == true
                        ) {
                            // Any message containing "not found" lands here, and that also covers
                            // the two "not founded" phrases.
                            AlertDialogs.showCustomAlert(
                                fragment.requireActivity(),
                                R.drawable.error_icon,
                                R.string.alert_league_not_exists_title,
                                R.string.alert_league_not_exists_description,
                                continueRes = R.string.button_close
                            ).show()
                        } else {
                            fragment.showApiErrorAlert(uiState.error, R.string.home_alert_api_error_description)
                        }
                    }

                    uiState is UIState.Success<*> -> {
                        fragment.hideLoader()
                        fragment.showAddedToLeagueAlert(QuizFlowCallback(fragment, kind = 4))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            else -> {
                // In the click path the View argument is not used; the code sent is the name
                // field's current text, untrimmed.
                val it = p1 as View
                val fragment = this.fragment

                val Companion = LeagueParticipateInsertCodeFragment.Companion

                val leagueAction = fragment.viewModel

                leagueAction.addLeague(fragment.binding.nameEt.text.toString())
                return Unit
            }

        }



    }
}
