/*
 * Loads and immediately shows three kinds of AdMob full-screen ads: interstitial, rewarded
 * interstitial and rewarded. Each result goes to a caller's callback. Each public load method
 * first calls shouldSkipAd. Otherwise it loads with a fresh AdRequest, stores the ad in its
 * private field from the load callback, and calls the matching show method. The show methods
 * attach a full-screen content callback before calling show, so dismissal reaches the listener.
 * The three fields are singleton state that each load overwrites, and a failed load nulls its
 * field.
 */
package ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import app.config.UserSession
import app.dispatch.TaskDispatcher
import app.util.AppLogger
import app.callback.Callback
import app.callback.ResultCallback
import com.aloiadavide.fonefantasy.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

object AdMobUtil {
    const val TAG: String = "AdMobUtil"

    /**
     * One slot per ad kind, written only from load or dismissal callbacks; a second load of the
     * same kind replaces the stored ad.
     */
    private var rewardedAd: RewardedAd? = null
    private var interstitialAd: InterstitialAd? = null
    private var interstitialWithRewardAd: RewardedInterstitialAd? = null

    /**
     * Premium users are checked first, so they skip ads even when config enables them; either case
     * makes every loader report at once without a network request.
     */
    private fun shouldSkipAd(): Boolean {
        return when {
            UserSession.isPremium() -> {
                AppLogger.debug(TAG, "checkIfAdIsToSkip exit: UserManager.isPremium()")
                true
            }

            AppConfig.areAdsEnabled() == false -> {
                AppLogger.debug(
                    TAG,
                    "checkIfAdIsToSkip exit: ConfigManager.areAdsEnabled() == false"
                )
                true
            }

            else -> {
                false
            }
        }
    }

    private fun checkIfRewarded(
        rewardItem: Any?,
        value: Boolean,
        predicate: Boolean?,
        value1: Boolean,
    ): Boolean {
        // Rewarded if forced by value or value1, or if predicate is true and a reward item exists.
        // Example: a failed rewarded load passes (null, true, null, false), giving true; a
        // dismissal passes (element, false, true, false), giving true only if element is non-null.
        return (value ||
                (predicate == true && rewardItem != null) ||
                value1)
    }

    /**
     * The listener takes no result, so skip, failure and completion all look alike to the caller.
     */
    fun loadInterAd(requireActivity: FragmentActivity, actionListener: Callback) {
        if (shouldSkipAd()) {
            actionListener.invoke()
            return
        }

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            requireActivity,
            requireActivity.getString(R.string.admob_interstitial_key),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // Showing happens inside the load callback, so the ad appears as soon as it is
                    // ready; the listener is handed on to InterstitialFullScreenCallback.
                    showInterAd(requireActivity, actionListener)
                    AppLogger.debug(TAG, "loaded correctly.")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                    AppLogger.debug(TAG, "Failed to load.")
                    // On a failed load the caller still gets its callback, so flow continues
                    // without an ad.
                    actionListener.invoke()
                }
            },
        )
    }

    fun loadRewardedInterAd(
        requireActivity: FragmentActivity,
        actionListener: ResultCallback,
    ) {
        if (shouldSkipAd()) {
            // A skipped ad reports null, the same value a failed load reports.
            actionListener.invoke(null)
            return
        }

        val adRequest = AdRequest.Builder().build()

        RewardedInterstitialAd.load(
            requireActivity,
            requireActivity.getString(R.string.admob_interstitial_with_reward_key),
            adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    AppLogger.debug(TAG, "Ad was loaded.")
                    interstitialWithRewardAd = ad
                    // The listener goes both to the content callback and to the TaskDispatcher
                    // used at show time.
                    showInterWithRewardAd(requireActivity, actionListener)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AppLogger.debug(TAG, "${adError}")
                    // The listener is called before the field is cleared.
                    actionListener.invoke(null)
                    interstitialWithRewardAd = null
                }
            },
        )
    }

    fun loadWithRewardAd(requireActivity: FragmentActivity, actionListener: ResultCallback) {
        if (shouldSkipAd()) {
            // Skipping reports true, so premium users or disabled ads count as rewarded.
            actionListener.invoke(true)
            return
        }

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            requireActivity,
            requireActivity.getString(R.string.admob_with_reward_key),
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    showWithRewardAd(requireActivity, actionListener)
                    AppLogger.debug(TAG, "loadWithRewardAd: Ad was loaded.")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AppLogger.debug(TAG, "loadWithRewardAd: ${adError}")
                    rewardedAd = null
                    // Always true here, so a failed rewarded load also grants the reward.
                    val rewarded = checkIfRewarded(null, true, null, false)
                    actionListener.invoke(rewarded)
                }
            },
        )
    }

    private fun showInterAd(activity: FragmentActivity, listener: Callback) {
        if (interstitialAd != null) {
            // The callback is attached before show so dismissal events are not missed.
            interstitialAd?.fullScreenContentCallback =
                InterstitialFullScreenCallback(listener)
            if (interstitialAd != null) {
                interstitialAd?.show(activity)
            } else {
                AppLogger.debug(TAG, "The interstitial ad wasn't ready yet.")
            }
        }
    }

    private fun showInterWithRewardAd(
        activity: FragmentActivity,
        listener: ResultCallback,
    ) {
        // Safe calls make this a no-op when no rewarded interstitial is stored.
        interstitialWithRewardAd?.fullScreenContentCallback =
            InterstitialWithRewardFullScreenCallback(listener)
        interstitialWithRewardAd?.show(
            activity,
            TaskDispatcher<Any?>(
                listener,
                18,
            ),
        )
    }

    private fun showWithRewardAd(activity: FragmentActivity, listener: ResultCallback) {
        // Shared holder between the reward listener given to show and the dismissal callback
        // below; its element starts null.
        val rewardConsumer = Ref.ObjectRef<Any>()

        rewardedAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    AppLogger.debug(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    AppLogger.debug(TAG, "Ad dismissed fullscreen content.")
                    // Clearing the field means the next rewarded request must load a new ad.
                    rewardedAd = null
                    val rewarded =
                        checkIfRewarded(rewardConsumer.element, false, true, false)
                    listener.invoke(rewarded)
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    AppLogger.debug(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    AppLogger.debug(TAG, "Ad showed fullscreen content.")
                }
            }
        // The TaskDispatcher wrapping rewardConsumer is the show call's reward listener.
        rewardedAd?.show(activity, TaskDispatcher<Any?>(rewardConsumer, 19))
    }
}
