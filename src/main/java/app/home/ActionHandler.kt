/*
 * Runs one of several single-argument callbacks, chosen by the id fixed at construction. Ids 0–4
 * store a picked bitmap on the participant at that index of the user's team, and 6 passes a
 * monthly price string on. Ids 7 and 8 return a generated Int or a null test, 9 starts a purchase,
 * and any id not handled opens the privacy page. Every branch returns Unit except 7 and 8, so
 * callers must know their id before using the result. In the purchase branch, each path that does
 * not launch a billing flow turns billing progress off through the same two calls.
 */
package app.home

import android.graphics.Bitmap
import android.util.Log
import app.config.ParticipantManager
import app.config.PremiumManager
import app.config.TeamSession
import app.util.BillingUtil
import app.util.BrowserUtil
import app.util.ResolvedProductDetails
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.android.billingclient.api.BillingFlowParams

/**
 * Callbacks for participant images, billing and links; [id] selects the action.
 */
class ActionHandler(val id: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (id) {
            0 -> {
                val bitmap = value as Bitmap
                // The double-bang throws if the team has no participant list or this slot holds
                // null. An index past the end of the list throws IndexOutOfBoundsException
                // instead.
                ParticipantManager.setImageBitmap(TeamSession.myTeam.participants?.get(0)!!, bitmap)
                Unit
            }

            1 -> {
                val bitmap = value as Bitmap
                ParticipantManager.setImageBitmap(TeamSession.myTeam.participants?.get(1)!!, bitmap)
                Unit
            }

            2 -> {
                val bitmap = value as Bitmap
                ParticipantManager.setImageBitmap(TeamSession.myTeam.participants?.get(2)!!, bitmap)
                Unit
            }

            3 -> {
                val bitmap = value as Bitmap
                ParticipantManager.setImageBitmap(TeamSession.myTeam.participants?.get(3)!!, bitmap)
                Unit
            }

            4 -> {
                val bitmap = value as Bitmap
                ParticipantManager.setImageBitmap(TeamSession.myTeam.participants?.get(4)!!, bitmap)
                Unit
            }

            // Ids 5 and 10 do nothing and return Unit.
            5 -> Unit

            6 -> {
                PremiumManager.updateMonthlyPrice(value as String)
                Unit
            }

            // nextInt(2147418112) gives 0..2147418111, so adding 65536 gives 65536..2147483647
            // (Int.MAX_VALUE) without overflowing.
            7 -> kotlin.random.Random.nextInt(2147418112) + 65536

            // Returns a Boolean rather than Unit.
            8 -> value == null

            9 -> {
                // A null value leads to the final else, which only hides the progress. A value of
                // any other type throws ClassCastException here.
                val details = value as ResolvedProductDetails?
                if (details != null) {
                    val productDetails = details.productDetails
                    val productType = details.productType
                    // Parameters of the product to buy. A one-time product's offer token is filled
                    // in by the billing library; a subscription takes its first offer's token.
                    val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    // Null when a subscription has no offer token
                    val productDetailsParams: BillingFlowParams.ProductDetailsParams? = run {
                        // "subs" is the billing library's product-type string for subscriptions.
                        if (productType == "subs") {
                            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                            // An empty token counts as missing, just like null. Returning null
                            // from run skips the launch and hides the progress below.
                            if (offerToken.isNullOrEmpty()) {
                                Log.e("BillingUtil", "Missing offer token for subscription: " + productDetails.productId)
                                return@run null
                            }
                            paramsBuilder.setOfferToken(offerToken)
                        }
                        paramsBuilder.build()
                    }
                    if (productDetailsParams == null) {
                        BillingUtil.setProgressVisible(false)
                        BillingUtil.hideBillingProgress()
                    } else {
                        // Parameters of the billing flow
                        val flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(productDetailsParams)).build()
                        // The flow needs a live Activity. With no application or no current
                        // activity, the purchase is dropped and the progress is hidden.
                        val application = FormulaFantasyApplication.application()
                        val currentActivity = application?.currentActivity
                        if (currentActivity == null) {
                            BillingUtil.setProgressVisible(false)
                            BillingUtil.hideBillingProgress()
                        } else {
                            val result = BillingUtil.billingClient.launchBillingFlow(currentActivity, flowParams)
                            val responseCode = result.responseCode
                            // 0 is the billing library's OK response code. On success the progress
                            // is left as it is.
                            if (responseCode != 0) {
                                Log.e("BillingUtil", "launchBillingFlow failed. code=" + responseCode + ", message=" + result.debugMessage)
                                BillingUtil.setProgressVisible(false)
                                BillingUtil.hideBillingProgress()
                            } else {
                                Log.d("BillingUtil", "Billing flow launched successfully")
                            }
                        }
                    }
                } else {
                    BillingUtil.setProgressVisible(false)
                    BillingUtil.hideBillingProgress()
                }
                Unit
            }

            10 -> Unit

            else -> {
                // Any id outside 0..10, including negative ids, lands here.
                BrowserUtil.openUrl("https://site.example/privacy-policy")
                Unit
            }
        }
    }
}
