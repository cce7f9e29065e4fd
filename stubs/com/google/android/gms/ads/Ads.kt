// Stand-in for Google Mobile Ads (AdMob) full-screen ads: no ad network is reached. Every load
// succeeds with an ad that shows nothing; the ad then stays "showing" until someone (a test) calls
// earnReward/dismiss on it. No reward is ever granted on its own.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.rewarded.RewardItem

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

/** A loaded full-screen ad of the stand-in. */
open class FullScreenAd(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var rewardListener: OnUserEarnedRewardListener? = null

    protected fun present(listener: OnUserEarnedRewardListener?) {
        rewardListener = listener
        showing = this
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdImpression()
    }

    /** The user watched the ad through: the reward listener hears it. */
    fun earnReward(item: RewardItem) {
        rewardListener?.onUserEarnedReward(item)
    }

    fun dismiss() {
        if (showing === this) showing = null
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /** The ad on screen, if any. */
        @JvmStatic var showing: FullScreenAd? = null
    }
}
