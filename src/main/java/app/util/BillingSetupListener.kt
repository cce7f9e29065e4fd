/*
 * Receives the billing client's connection results and clears BillingUtil's connecting flag on
 * every outcome. A finished setup reports success or failure to the callback as a boolean.
 */
package app.util

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

private const val TAG = "BillingUtil"

class BillingSetupListener(
    private val callback: (Boolean) -> Any?,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        BillingUtil.connecting = false
        // 0 is the billing "OK" response code
        if (billingResult.responseCode == 0) {
            Log.d(TAG, "Billing client setup finished. code=${billingResult.responseCode}")
            callback.invoke(true)
        } else {
            Log.e(
                TAG,
                "Billing client setup failed. code=${billingResult.responseCode}, message=${billingResult.debugMessage}",
            )
            callback.invoke(false)
        }
    }

    /**
     * A disconnect clears the flag but never invokes the callback, so callers hear nothing here.
     */
    override fun onBillingServiceDisconnected() {
        BillingUtil.connecting = false
        Log.e(TAG, "Billing service disconnected")
    }
}
