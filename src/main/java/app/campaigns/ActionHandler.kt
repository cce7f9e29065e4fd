/*
 * Dispatches one single-argument callback on an integer kind fixed at construction, so one type
 * can serve as click handlers, connectivity and billing observers, an update-result handler, and
 * sinks that push a UIState into a view model's live data. The constructors store the object to
 * act on as target, along with the kind. invoke casts target and its argument to the types that
 * kind expects and then runs that branch. Callers must pair each kind with a matching target and
 * argument type, or the casts throw ClassCastException. Kind 12 returns a string; every other
 * branch returns Unit.
 */
package app.campaigns

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.gartalin.fantaapp.presentation.sections.evribex.activity.moredetails.EvriBexMoreDetailsActivity
import com.gartalin.fantaapp.presentation.sections.gp.detail.activity.VelleRiaActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.activity.JalvoViaActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment.JalvoViaLandingFragment
import com.gartalin.fantaapp.presentation.sections.home.sections.liveEvent.LiveEventActivity
import com.gartalin.fantaapp.presentation.sections.login.activity.LoginRegulationActivity
import com.gartalin.fantaapp.presentation.sections.noconnection.NoConnectionActivity
import com.gartalin.fantaapp.presentation.sections.regulation.RegulationActivity
import com.gartalin.fantaapp.presentation.sections.settings.activity.SettingsActivity
import com.gartalin.fantaapp.presentation.sections.splash.SplashActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamChooseCaptainFragment
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamChooseNameFragment
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamGarriviaFragment
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletRequestedActivity
import com.google.android.gms.ads.MobileAds
import com.gartalin.fantaapp.common.other.LoadingState
import participant.ParticipantViewModel
import splash.ConsentGatheringCallback
import splash.DismissClickListener
import app.ui.binding.CreateTeamChooseNameBinding
import app.ui.binding.SplashBinding
import app.ui.helpers.hideLoader
import app.ui.helpers.safelyNavigate
import app.ui.helpers.show
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showCustomErrorAlert
import app.ui.helpers.showLoader
import app.util.AppLogger
import app.util.BillingProduct
import app.util.BillingUtil
import app.util.InAppUpdateManager
import app.util.SharedPrefUtil
import app.constants.PreferenceKeys
import app.config2.ConfigData
import app.config2.ConfigViewModel
import app.config.CampaignManager
import app.config.AppConfig
import app.config.TeamSession
import ads.ConsentManager
import app.settings.listeners.SettingsAdapter
import league.dashboard.LeagueLandingDashboardFragment
import app.upload.UploadResultsViewModel
import team.screens.TeamInfoFragment
import zalrazo.EvriBexViewModel
import app.evdenor.EvdeNorFragment
import app.event.ui.ParticipantAccordionAdapter
import ui.race.GpPilotsFragment
import app.flags.PremiumViewModel
import appupdate.UpdateInfo
import appupdate.UpdateManager
import appupdate.UpdateOptions

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the
 * object the chosen callback acts on.
 */
class ActionHandler : (Any?) -> Any? {

    /**
     * The receiver each branch casts to its own expected type; it is set once in a constructor and
     * never reassigned.
     */
    private val target: Any?
    private val kind: Int

    /**
     * Fixes kind to 5, the update-result branch, and keeps only the activity as target, since that
     * branch launches the update flow from it.
     */
    constructor(updateManager: UpdateManager, activity: Activity) {
        target = activity
        kind = 5
    }

    /**
     * General constructor; the caller must pass a target whose runtime type matches the branch
     * that kind selects.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Any kind outside 0 to 28, including negative values, falls to the final else branch, which
     * treats target as a PremiumViewModel.
     */
    override fun invoke(op: Any?): Any? {
        when (kind) {
            // Kinds 0, 9, 14, 16, 23 and the else branch only forward op into a view model's state
            // holder, which lets repository callbacks publish results; op must be a UIState, or a
            // ConfigData for kind 14.
            0 -> {
                val vm = target as CampaignsViewModel
                vm.getCampaigns.value = op as UIState<*>
            }
            // Kinds 1, 8, 20, 21, 25 and 26 close their activity on click; the View argument is
            // cast, so a non-View argument throws before finish runs.
            1 -> {
                val activity = target as JalvoViaActivity
                val v = op as View
                activity.finish()
            }
            // A null connectivity reading does nothing. True closes the screen only when it is the
            // no-connection screen itself. False opens the no-connection screen only from other
            // screens, so it is never stacked on top of itself.
            2 -> {
                val activity = target as BaseActivity<*>
                val isConnected = op as Boolean?
                if (isConnected != null) {
                    if (isConnected) {
                        if (activity is NoConnectionActivity) activity.finish()
                    } else {
                        if (activity !is NoConnectionActivity) {
                            activity.startActivity(
                                Intent(activity.applicationContext, NoConnectionActivity::class.java)
                            )
                        }
                    }
                }
            }
            // Runs the stored zero-argument function on click; a null target makes the click a
            // no-op.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = target as (() -> Any?)?
                val v = op as View
                fn?.invoke()
            }
            // When billing connects, it queries products for the stored product and passes a kind
            // 9 home handler as the result callback; otherwise it turns the billing progress off
            // and hides it.
            4 -> {
                val product = target as BillingProduct
                val isConnected = op as Boolean
                if (isConnected) {
                    BillingUtil.queryProducts(0, product, null, app.home.ActionHandler(9))
                } else {
                    BillingUtil.setProgressVisible(false)
                    BillingUtil.hideBillingProgress()
                }
            }
            // Launches the update flow only when updateAvailability is 2, a pending intent exists
            // and the info is not yet marked used, using request code 1. isUsed is set before
            // launching, so a repeat delivery of the same info object does not start the flow a
            // second time.
            5 -> {
                val activity = target as Activity
                val evt = op as UpdateInfo
                AppLogger.i("InAppUpdateUtil", "success")
                val appUpdateIntent = evt.pendingIntent
                if (evt.updateAvailability == 2) {
                    UpdateOptions.defaultOptions()
                    if (appUpdateIntent != null) {
                        UpdateOptions.defaultOptions()
                        if (appUpdateIntent != null && !evt.isUsed) {
                            evt.isUsed = true
                            activity.startIntentSenderForResult(
                                appUpdateIntent.intentSender,
                                1, null, 0, 0, 0, null
                            )
                        }
                    }
                }
            }
            // On click, navigates from the landing fragment to the dashboard through the
            // fragment's nav controller.
            6 -> {
                val frag = target as JalvoViaLandingFragment
                val v = op as View
                frag.findNavController()
                    .navigate(R.id.action_jalvoViaLandingDashboardFragment_to_jalvoViaDashboardFragment, null)
            }
            // Goes through the back dispatcher rather than finishing directly, so registered back
            // callbacks still get the chance to run.
            7 -> {
                val activity = target as LiveEventActivity
                val v = op as View
                activity.onBackPressedDispatcher.onBackPressed()
            }
            8 -> {
                val activity = target as RegulationActivity
                val v = op as View
                activity.finish()
            }
            9 -> {
                val vm = target as ParticipantViewModel
                vm.participantState.value = op as UIState<*>
            }
            // When a refresh is needed, returns RESULT_OK to the caller and resets the
            // language-changed flag before finishing; otherwise the activity finishes with no
            // result set.
            10 -> {
                val activity = target as SettingsActivity
                val v = op as View
                if (activity.isToRefreshApp()) {
                    activity.setResult(Activity.RESULT_OK, Intent())
                    SharedPrefUtil.with().save(PreferenceKeys.HAS_LANGUAGE_CHANGED, false)
                }
                activity.finish()
            }
            // Invokes the item's click action with two null arguments; an item with no action
            // makes the click do nothing.
            11 -> {
                val item = target as SettingsAdapter.SettingsItem
                val v = op as View
                item.clickAction?.invoke(null, null)
            }
            // Formats one element of a collection's string form. An element that is the collection
            // itself prints as "(this Collection)" instead of recursing; any other op uses
            // toString, which gives "null" for a null op.
            12 -> {
                return if (op === (target as AbstractCollection<*>)) "(this Collection)" else op.toString()
            }
            // Splash config state. Loading shows the animation, and Failure hides it and shows the
            // maintenance alert. Success hides it and then, in priority order, requests an update,
            // shows the maintenance alert, or gathers ad consent. Any other state throws.
            13 -> {
                val activity = target as SplashActivity
                val state = op as UIState<*>
                when (state) {
                    is LoadingState -> {
                        val lottieAnimation = (activity.binding as SplashBinding).lottieAnimation
                        lottieAnimation.show()
                    }
                    is UIState.Failure -> {
                        (activity.binding as SplashBinding).lottieAnimation.visibility = View.INVISIBLE
                        // Both alert buttons get dismiss listeners bound to the activity, with
                        // kinds 4 and 5 selecting their separate behaviour.
                        activity.showCustomErrorAlert(
                            R.string.title_maintenance_alert, R.string.body_maintenance_alert,
                            DismissClickListener(activity, 4), DismissClickListener(activity, 5)
                        )
                    }
                    is UIState.Success<*> -> {
                        (activity.binding as SplashBinding).lottieAnimation.visibility = View.INVISIBLE
                        // The required-update check runs before the maintenance check, so a
                        // required update wins when both flags are on.
                        if (AppConfig.isUpdateRequired()) {
                            InAppUpdateManager.requestUpdate(activity)
                        } else if (AppConfig.isMaintenance()) {
                            activity.showCustomErrorAlert(
                                R.string.title_maintenance_alert, R.string.body_maintenance_alert,
                                DismissClickListener(activity, 4), DismissClickListener(activity, 5)
                            )
                        } else {
                            // The consent manager is stored on the activity and then asked to
                            // gather consent. Mobile ads are initialised here only if
                            // canRequestAds is already true once gatherConsent has been called.
                            activity.googleMobileAdsConsentManager =
                                ConsentManager.getInstance(activity.applicationContext)
                            activity.googleMobileAdsConsentManager.gatherConsent(
                                activity, ConsentGatheringCallback(activity)
                            )
                            if (activity.googleMobileAdsConsentManager.canRequestAds) MobileAds.initialize(activity)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            14 -> {
                val vm = target as ConfigViewModel
                @Suppress("UNCHECKED_CAST")
                vm.configData.value = op as ConfigData
            }
            // Records the league landing flag in shared preferences before switching the host to
            // the league dashboard; the cast throws if the fragment is not hosted by MainActivity.
            15 -> {
                val frag = target as LeagueLandingDashboardFragment
                val v = op as View
                SharedPrefUtil.with().save(PreferenceKeys.LEAGUE_LANDING, true)
                val a = frag.activity as MainActivity
                a.goToDashboardLeague()
            }
            16 -> {
                val vm = target as UploadResultsViewModel
                vm.results.value = op as UIState<*>
            }
            17 -> {
                val frag = target as CreateTeamChooseCaptainFragment
                val v = op as View
                frag.findNavController()
                    .navigate(R.id.action_createTeamChooseCaptainFragment_to_createGarriviaFragment, null)
            }
            // Saves the typed name into the team session before leaving this step, and navigates
            // with safelyNavigate rather than plain navigate.
            18 -> {
                val frag = target as CreateTeamChooseNameFragment
                val v = op as View
                TeamSession.setMyTeamName(
                    (frag.binding as CreateTeamChooseNameBinding).nameEt.text.toString())
                frag.findNavController()
                    .safelyNavigate(R.id.action_createTeamNameFragmentFragment_to_createTeamChooseImageFragment)
            }
            // In the change flow, the host activity changes the team directly and the wizard is
            // skipped; otherwise the wizard moves on to the name step.
            19 -> {
                val frag = target as CreateTeamGarriviaFragment
                val v = op as View
                if ((frag.activity as CreateTeamActivity).isChangeFlow) {
                    (frag.activity as CreateTeamActivity).changeTeam()
                } else {
                    frag.findNavController()
                        .navigate(R.id.action_createGarriviaFragment_to_createTeamChooseNameFragment, null)
                }
            }
            20 -> {
                val activity = target as LoginRegulationActivity
                val v = op as View
                activity.finish()
            }
            21 -> {
                val activity = target as EvriBexMoreDetailsActivity
                val v = op as View
                activity.finish()
            }
            22 -> {
                val frag = target as TeamInfoFragment
                val v = op as View
                (frag.activity as ShowTeamActivity).goToCustomizationSection()
            }
            23 -> {
                val vm = target as EvriBexViewModel
                vm.evriBexState.value = op as UIState<*>
            }
            // Loading shows the loader. Failure hides it and shows an API error alert carrying the
            // state's error. Success populates the campaigns before hiding the loader. Any other
            // state throws.
            24 -> {
                val frag = target as EvdeNorFragment
                val state = op as UIState<*>
                when (state) {
                    is LoadingState -> {
                        frag.showLoader()
                    }
                    is UIState.Failure -> {
                        frag.hideLoader()
                        frag.showApiErrorAlert(state.error, R.string.home_alert_api_error_description)
                    }
                    is UIState.Success<*> -> {
                        frag.populateCampaigns()
                        frag.hideLoader()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            25 -> {
                val activity = target as WalletRequestedActivity
                val v = op as View
                activity.finish()
            }
            26 -> {
                val activity = target as VelleRiaActivity
                val v = op as View
                activity.finish()
            }
            // Forwards the click to the adapter's single item listener, which receives no
            // information about the clicked view.
            27 -> {
                val adapter = target as ParticipantAccordionAdapter
                val v = op as View
                adapter.itemClickListener.invoke()
            }
            28 -> {
                val frag = target as GpPilotsFragment
                // A false value only hides the loader.
                when (op as Boolean) {
                    // Besides hiding the loader, true records in CampaignManager that an ad was
                    // shown and then builds the carousel.
                    true -> {
                        frag.hideLoader()
                        CampaignManager.adShowed = true
                        frag.setupCarousel()
                    }
                    false -> frag.hideLoader()
                }
            }
            else -> {
                // Fallback for every unlisted kind: publishes op into the premium state.
                val vm = target as PremiumViewModel
                vm.premiumState.value = op as UIState<*>
            }
        }
        // Reached by every branch except kind 12, which has already returned its string.
        return Unit
    }
}
