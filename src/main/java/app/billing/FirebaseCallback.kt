/*
 * Handles Play Billing results. The overrides forward to companion functions: consume and
 * acknowledge outcomes are only logged, while onPurchasesUpdated processes each returned purchase.
 * For each purchase it derives a transaction id, reports it through BillingUtil.purchaseCallback,
 * then either consumes or acknowledges it. The consume or acknowledge call passes a new
 * FirebaseCallback to billingClient, so the async result comes back into this class. Billing
 * progress UI is switched off through BillingUtil.
 */
package app.billing

import android.util.Log
import app.util.BillingUtil
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import org.json.JSONException
import org.json.JSONObject

// The Play Billing listener BillingUtil hands out: kind 20 purchases updated, 19 consume, 18 acknowledge.
class FirebaseCallback(val kind: Int) : PurchasesUpdatedListener, ConsumeResponseListener,
    AcknowledgePurchaseResponseListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) =
        Companion.onPurchasesUpdated(billingResult, purchases)

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) =
        onConsumeResult(billingResult, purchaseToken)

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) = onAcknowledgeResult(billingResult)

    companion object {
        // JvmStatic lets Java callers reach this as a static method on FirebaseCallback;
        // responseCode 0 is the Play Billing OK code.
        @JvmStatic
        fun onAcknowledgeResult(billingResult: BillingResult) {
            if (billingResult.responseCode == 0) {
                Log.d("BillingUtil", "Subscription acknowledged successfully.")
            } else {
                Log.e("BillingUtil", "Failed to acknowledge subscription: ${billingResult.debugMessage}")
            }
        }

        @JvmStatic
        fun onConsumeResult(billingResult: BillingResult, purchaseToken: String) {
            if (billingResult.responseCode == 0) {
                Log.d("BillingUtil", "Purchase consumed successfully.")
            } else {
                Log.e("BillingUtil", "Failed to consume purchase: ${billingResult.debugMessage}")
            }
        }

        fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
            // Progress is hidden first, so every outcome below (success, cancel or error) starts
            // with it off.
            BillingUtil.setProgressVisible(false)
            if (billingResult.responseCode == 0 && purchases != null) {
                for (purchase in purchases) {
                    val purchaseObject = JSONObject(purchase.originalJson)

                    // Entries with purchaseState 4 are skipped with no callback, consume or
                    // acknowledge; a missing field defaults to 1, so such entries are processed.
                    if (purchaseObject.optInt("purchaseState", 1) == 4) {
                        continue
                    }

                    // The id is orderId when present and non-empty, otherwise the purchase token;
                    // for example a purchase with no orderId reports its token.
                    var transactionId = ""
                    try {
                        transactionId = JSONObject(purchase.originalJson).optString("orderId", "")
                        if (transactionId.isEmpty()) {
                            transactionId = purchase.purchaseToken
                        }
                    } catch (e: JSONException) {
                        Log.e("BillingUtil", "Failed to parse purchase JSON: ${e.message}")
                        transactionId = purchase.purchaseToken
                    }

                    // This is reached only when the token is also empty; that purchase is skipped
                    // without being consumed or acknowledged.
                    if (transactionId.isEmpty()) {
                        Log.e("BillingUtil", "Transaction id is empty for purchased item.")
                        BillingUtil.hideBillingProgress()
                        continue
                    }

                    // The callback is read once per purchase and runs before the consume or
                    // acknowledge request is sent.
                    val purchaseCallback = BillingUtil.purchaseCallback
                    if (purchaseCallback != null) {
                        purchaseCallback.invoke(transactionId)
                    } else {
                        Log.e("BillingUtil", "Purchase callback is missing for transaction: $transactionId")
                    }

                    // A "productIds" array takes precedence; a single "productId" is used only
                    // when the array key is absent.
                    val productIds = mutableListOf<String>()
                    if (purchaseObject.has("productIds")) {
                        purchaseObject.optJSONArray("productIds")?.let { productIdsArray ->
                            for (i in 0 until productIdsArray.length()) {
                                productIds.add(productIdsArray.optString(i))
                            }
                        }
                    } else if (purchaseObject.has("productId")) {
                        productIds.add(purchaseObject.optString("productId"))
                    }

                    // Consuming this product lets it be bought again; every other product is
                    // acknowledged instead.
                    if (productIds.contains("one_shot_change_team")) {
                        // The elvis throws if the platform-typed token is null, which would abort
                        // the remaining purchases in the loop.
                        val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
                        BillingUtil.billingClient.consumeAsync(consumeParams, FirebaseCallback(19))
                    } else {
                        // The default of true means a purchase without the "acknowledged" field is
                        // not acknowledged here.
                        if (!purchaseObject.optBoolean("acknowledged", true)) {
                            val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                            BillingUtil.billingClient.acknowledgePurchase(acknowledgeParams, FirebaseCallback(18))
                        }
                    }
                }
            } else if (billingResult.responseCode == 1) {
                Log.d("BillingUtil", "Purchase canceled by user")
            } else {
                Log.e("BillingUtil", "Purchase failed. code=${billingResult.responseCode}, message=${billingResult.debugMessage}")
                BillingUtil.hideBillingProgress()
            }
        }
    }
}
