/*
 * One callback class bound to MainActivity, where the kind number picks one of eleven handlers,
 * and most of them react to UIState emissions from the activity's view models. Several handlers
 * start the next request on success: kind 7 requests premium data, 8 the participant, 9 the user's
 * team, and 10 and above the general ranking. Activity flags such as skipWalletFlow and
 * teamRefreshRequested carry state between handlers, so they must be set before the state they
 * guard arrives.
 */
package app.hilt

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.config.AppConfig
import app.config.CampaignManager
import app.config.TeamSession
import com.gartalin.fantaapp.common.other.LoadingState
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import app.util.InAppUpdateManager
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingFreeChangeTeamActivity

class MainActivityCallback(private val activity: MainActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each branch casts p1 to the type its kind expects, so pairing a kind with the wrong data
        // source throws ClassCastException.
        when (kind) {
            0 -> {
                val uiState = p1 as UIState<*>
                activity.apply {
                    // Kind 0 reacts once loading ends, on success and failure alike: with a
                    // created team it loads all leagues, and otherwise it handles any pending
                    // deeplink.
                    if (uiState !is LoadingState) {
                        if (TeamSession.isTeamCreated()) leagueViewModel.value.getAllLeagues() else handleDeeplink()

                        // This is set before getInfo so that the kind 2 handler, on the resulting
                        // Success, skips handleWalletFlow and resets the flag.
                        skipWalletFlow = true
                        viewModelWallet.getInfo()
                    }
                }
            }

            1 -> {
                val uiState = p1 as UIState<*>
                activity.apply {
                    // Kind 1 handles the deeplink on any non-loading state, whether success or
                    // failure.
                    if (uiState !is LoadingState) {
                        handleDeeplink()
                    }
                }
            }

            2 -> activity.apply {
                // Kind 2 drives the loader for wallet requests, showing it while loading and
                // hiding it on failure or success.
                when (val uiState = p1 as UIState<*>) {
                    is LoadingState -> showLoader()
                    is UIState.Failure -> hideLoader()

                    is UIState.Success<*> -> {
                        // skipWalletFlow suppresses exactly one wallet flow run, because the first
                        // Success after it is set clears it instead of calling handleWalletFlow.
                        if (!skipWalletFlow) {
                            val wallet = uiState.data as WalletInfoModel
                            handleWalletFlow(wallet)
                        } else skipWalletFlow = false
                        hideLoader()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                // Kind 3 is the callback handed to CampaignManager.getNextCampaign in the last
                // branch; it receives an image path and requests the free-change-team image for
                // it.
                val imagePath = p1 as String
                activity.campaignViewModel.value.getImageForFreeChangeTeam(imagePath)
            }

            4 -> {
                // Kind 4 toggles the navigation drawer, closing an open drawer with animation and
                // opening a closed one.
                val view = p1 as View
                activity.apply {
                    if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
                        binding.drawerLayout.closeDrawer(binding.navigationView, true)
                    } else {
                        binding.drawerLayout.openDrawer(binding.navigationView)
                    }
                }
            }

            5 -> {
                val uiState = p1 as UIState<*>
                activity.apply {
                    // For kind 5, teamRefreshRequested separates a requested team refresh from the
                    // initial load, and only the refresh shows the loader.
                    when (uiState) {
                        is LoadingState -> {
                            if (teamRefreshRequested) showLoader()
                        }

                        is UIState.Failure -> {
                            // Any failure clears the stored team. During a refresh it then only
                            // hides the loader and clears the flag; otherwise loading continues
                            // with config for the current locale.
                            TeamSession.resetTeam()
                            if (teamRefreshRequested) {
                                hideLoader()
                                teamRefreshRequested = false
                            } else {
                                val newLocale = resources.configuration.locale
                                viewModelConfig.getConfig(
                                    newLocale,
                                    false
                                )
                            }
                        }

                        is UIState.Success<*> -> {
                            // Without a requested refresh, config loading follows; with one, the
                            // home shows the reloaded team, the loader is hidden and the flag cleared.
                            if (!teamRefreshRequested) {
                                val newLocale = resources.configuration.locale
                                viewModelConfig.getConfig(
                                    newLocale,
                                    false
                                )
                            } else {
                                refreshHome()
                                hideLoader()
                                teamRefreshRequested = false
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            6 -> {
                val uiState = p1 as UIState<*>
                // Kind 6 ignores loading and failure; on success, a required update takes priority
                // over fetching campaigns.
                if (uiState is UIState.Success<*>) {
                    if (AppConfig.isUpdateRequired()) {
                        InAppUpdateManager.requestUpdate(activity)
                    } else {
                        activity.campaignViewModel.value.getCampaigns()
                    }
                }
            }

            7 -> {
                val uiState = p1 as UIState<*>
                activity.apply {
                    when (uiState) {
                        is LoadingState -> Unit
                        is UIState.Failure -> {
                            hideLoader()
                            logoutAndGoToLogin()
                        }

                        is UIState.Success<*> -> {
                            val lang =
                                resources.configuration.locale.language
                            premiumViewModel.value.getPremium(lang)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            8 -> {
                // Kinds 8 and 9 share one pattern: failure hides the loader and shows the API
                // error, and success starts the next request, which is the participant for kind 8
                // and the user's team for kind 9.
                val uiState = p1 as UIState<*>
                activity.apply {
                    when (uiState) {
                        is LoadingState -> Unit
                        is UIState.Failure -> {
                            hideLoader()
                            showApiErrorAlert(uiState.error)
                        }

                        is UIState.Success<*> -> participantsViewModel.value.getParticipant()

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            9 -> {
                val uiState = p1 as UIState<*>
                activity.apply {
                    when (uiState) {
                        is LoadingState -> Unit
                        is UIState.Failure -> {
                            hideLoader()
                            showApiErrorAlert(uiState.error)
                        }

                        is UIState.Success<*> -> {
                            teamViewModel.value.getMyTeam()
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                // Every kind not matched above, such as 10, ends here; on success it loads the
                // general ranking and checks for a free-change-team campaign.
                val uiState = p1 as UIState<*>
                activity.apply {
                    when (uiState) {
                        is LoadingState -> Unit
                        is UIState.Failure -> {
                            hideLoader()
                            showApiErrorAlert(uiState.error)
                        }

                        is UIState.Success<*> -> {
                            rankingViewModel.value.getGeneralRanking()

                            // A fresh kind 3 callback is passed so that an image path delivered by
                            // CampaignManager triggers the image request.
                            val campaign = CampaignManager.getNextCampaign(MainActivityCallback(activity as MainActivity, kind = 3))

                            // The onboarding opens only if a campaign exists, its
                            // enableFreeChangeTeam is exactly true (null counts as false), it has
                            // not started, the user has a team, and the onboarding has not been
                            // shown yet.
                            if ((campaign != null) &&
                                (campaign.enableFreeChangeTeam == true) &&
                                (TeamSession.isTeamCreated()) &&
                                (CampaignManager.campaignIsNotStarted(campaign)) &&
                                !freeChangeTeamOnBoardingShown
                            ) {
                                startActivityForResult(
                                    Intent(this, OnBoardingFreeChangeTeamActivity::class.java),
                                    10) //Start Free Change Team On Boarding
                                // This is set right after the launch, so later successes of this
                                // handler skip the onboarding.
                                freeChangeTeamOnBoardingShown = true
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
