package ads

import app.callback.ResultCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** When a rewarded interstitial fails to show, the flow goes on through [listener] with no reward. */
class InterstitialWithRewardFullScreenCallback(private val listener: ResultCallback) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        listener(null)
    }
}
