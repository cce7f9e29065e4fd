/*
 * Dispatches by kind to one of three reactions on LeagueDashboardFragment2. Kind 1 handles a
 * request whose failure records at most one pending alert flag on the fragment and then calls
 * getAllLeagues. Kind 0 handles a state whose success builds the view pager and then shows and
 * clears any pending alerts, so the flags only surface after a later kind 0 success. Other kinds
 * handle a tapped list item. isFromDeeplink suppresses the loader until kind 0 delivers a success
 * or a failure.
 */
package league.dashboard

import android.text.SpannableString
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity
import app.config.AppConfig
import app.config.LeagueState
import app.constants.ApiConstants
import app.domain.action.ErrorCode
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import leagues.LeaguesAdapter
import com.gartalin.fantaapp.common.other.LoadingState
import app.util.AlertDialogs
import app.util.TextFormatter

// Kinds 0 and 1 receive a UIState, any other kind a LeaguesAdapter.LeagueModel.
class LeagueStateHandler(val receiver: LeagueDashboardFragment2, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val b = receiver
        when (kind) {
            0 -> {
                val uiState = value as UIState<*>
                when (uiState) {
                    is LoadingState -> if (!b.isFromDeeplink) {
                        b.showLoader()
                    }
                    is UIState.Success<*> -> {
                        b.hideLoader()
                        b.isFromDeeplink = false
                        // For the generic deeplink id, the stored deeplink id is cleared first,
                        // then creation is opened or the limit alert is shown, and the view pager
                        // is still set up afterwards.
                        if (b.leagueId == ApiConstants.PARAMS_DEEPLINK_GENERIC) {
                            (b.activity as MainActivity).setLeagueIdFromDeeplink("")
                            if (LeagueState.checkIfICanCreateLeagues()) {
                                LeagueCreateOrParticipateActivity.start(b.requireActivity())
                            } else {
                                b.showLimitExceededAlertLeague()
                            }
                        }
                        b.setupViewPager()
                        // Each flag is checked on its own, so several alerts can appear in one
                        // pass; genericErrorPending and leagueNotFoundPending both lead to
                        // showLeagueNotExistsAlert.
                        if (b.genericErrorPending) {
                            b.showLeagueNotExistsAlert()
                            b.genericErrorPending = false
                        }
                        if (b.limitExceededPending) {
                            b.showLimitExceededAlertLeague()
                            b.limitExceededPending = false
                        }
                        if (b.leagueAlreadyAddedPending) {
                            b.showLeagueExistsAlert()
                            b.leagueAlreadyAddedPending = false
                        }
                        if (b.leagueNotFoundPending) {
                            b.showLeagueNotExistsAlert()
                            b.leagueNotFoundPending = false
                        }
                    }
                    is UIState.Failure -> {
                        b.hideLoader()
                        b.setupViewPager()
                        // The view pager is built even on failure, the result of checkTeamCreated
                        // is ignored here, and pending flags stay set until a later success.
                        b.checkTeamCreated()
                        b.isFromDeeplink = false
                    }
                }
            }
            1 -> {
                val uiState = value as UIState<*>
                when (uiState) {
                    is LoadingState -> if (!b.isFromDeeplink) {
                        b.showLoader()
                    }
                    is UIState.Failure -> {
                        b.hideLoader()
                        // Remember which alert to show once the leagues are reloaded
                        if (uiState.error?.contains(ErrorCode.GENERIC_ERROR.code, false) == true) {
                            b.genericErrorPending = true
                        } else if (uiState.error?.contains(ErrorCode.LEAGUE_LIMIT_EXCEEDED.code, false) == true) {
                            b.limitExceededPending = true
                        } else if (uiState.error?.contains(ErrorCode.LEAGUE_ALREADY_ADDED.code, false) == true) {
                            b.leagueAlreadyAddedPending = true
                        } else if (uiState.error?.contains(ErrorCode.LEAGUE_NOT_FOUND.code, false) == true) {
                            b.leagueNotFoundPending = true
                        } else {
                            b.showApiErrorAlert(uiState.error, R.string.home_alert_api_error_description)
                        }
                        // The reload runs after every failure, including one that already showed
                        // an alert.
                        b.viewModel.getAllLeagues()
                        (b.activity as MainActivity).setLeagueIdFromDeeplink("")
                    }
                    is UIState.Success<*> -> {
                        b.hideLoader()
                        (b.activity as MainActivity).setLeagueIdFromDeeplink("")
                        // The alert receives LeagueNavigationAction kind 0, which calls
                        // getAllLeagues.
                        b.showAddedToLeagueAlert(LeagueNavigationAction(b, 0))
                    }
                }
            }
            else -> {
                val item = value as LeaguesAdapter.LeagueModel
                // An item with an empty id, once the championship has ended, only shows the
                // season-ended alert and returns before the team check.
                if (item.id.isEmpty()) {
                    if (AppConfig.isChampionshipEnded()) {
                        AlertDialogs.showCustomAlert(
                            b.requireActivity(),
                            R.drawable.ic_alert_logo,
                            SpannableString.valueOf(b.getString(R.string.home_alert_api_error_title)),
                            TextFormatter.getHtmlText(
                                b.getString(R.string.season_ended_message, AppConfig.getSeasonYear()),
                            ),
                            R.string.button_ok,
                        ).show()
                        return
                    }
                }
                // No item action runs unless checkTeamCreated returns true.
                if (b.checkTeamCreated()) {
                    if (item.id.isNotEmpty()) {
                        (b.activity as MainActivity).goToDetailLeagueFragment(item.id, item.isAdmin)
                    } else if (LeagueState.checkIfICanCreateLeagues() && !item.isLocked) {
                        LeagueCreateOrParticipateActivity.start(b.requireActivity())
                    } else {
                        b.showLimitExceededAlertLeague()
                    }
                }
            }
        }
    }
}
