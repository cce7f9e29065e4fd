package ads

import app.callback.Callback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** After an interstitial closes, or fails to show, the flow goes on through [listener]. */
class InterstitialFullScreenCallback(private val listener: Callback) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        listener()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        listener()
    }
}
