package app.home

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import app.config.ParticipantManager
import app.config.PremiumManager
import app.config.TeamSession
import app.util.BillingUtil
import app.util.BrowserUtil
import app.util.ResolvedProductDetails
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.google.android.gms.internal.play_billing.zzbl
import com.google.android.gms.internal.play_billing.zzca

/**
 * Callbacks for participant images, billing and links; [id] selects the action.
 */
class ActionHandler(val id: Int) : (Any?) -> Any {

    /**
     * The return type depends on id: Unit for actions, an Int for 7 and a Boolean for 8.
     */
    override fun invoke(value: Any?): Any {
        return when (id) {
            0 -> {
                val bitmap = value as Bitmap
                // Ids 0 to 4 store the bitmap for the participant at that index. The participants
                // list must exist and hold that entry, otherwise !! or get throws.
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

            5 -> Unit

            6 -> {
                PremiumManager.updateMonthlyPrice(value as String?)
                Unit
            }

            7 -> ai.e_2.a.b(2147418112) + 65536

            // True only when the value is null.
            8 -> value == null

            9 -> {
                // A null value launches nothing and only turns the billing progress off.
                val details = value as ResolvedProductDetails?
                if (details != null) {
                    val productDetails = details.productDetails
                    val productType = details.productType
                    // Parameters of the product to buy
                    val paramsBuilder = sc.a_2(6)
                    paramsBuilder.b = productDetails
                    // A one-time offer token is taken when present. For subscriptions it is then
                    // replaced by the first offer's token.
                    if (productDetails.a() != null) {
                        val oneTimeOfferToken = productDetails.a().b
                        if (oneTimeOfferToken != null) {
                            paramsBuilder.c = oneTimeOfferToken
                        }
                    }
                    // Null when a subscription has no offer token
                    val productDetailsParams: v4.b_2? = run {
                        // "subs" is the Play Billing product type for subscriptions. A
                        // subscription without an offer token is logged and yields null params, so
                        // no flow starts.
                        if (productType == "subs") {
                            val offers = productDetails.h
                            val offerToken = if (offers != null) (kh.i.F0(offers) as v4.g_2?)?.a else null
                            if (offerToken == null || offerToken.isEmpty()) {
                                com.google.firebase.crashlytics.internal.common.i.z(
                                    "Missing offer token for subscription: ",
                                    productDetails.c,
                                    "BillingUtil"
                                )
                                return@run null
                            }
                            if (TextUtils.isEmpty(offerToken)) {
                                throw IllegalArgumentException("offerToken can not be empty")
                            }
                            paramsBuilder.c = offerToken
                        }
                        zzbl.zzc(
                            paramsBuilder.b as v4.h_2,
                            "ProductDetails is required for constructing ProductDetailsParams."
                        )
                        v4.b_2(paramsBuilder)
                    }
                    // Every path that does not launch the flow turns the progress off with both
                    // calls.
                    if (productDetailsParams == null) {
                        BillingUtil.setProgressVisible(false)
                        BillingUtil.hideBillingProgress()
                    } else {
                        // Parameters of the billing flow
                        val paramsList = ArrayList(xe.w0_2.E(productDetailsParams))
                        if (paramsList.isEmpty()) {
                            throw IllegalArgumentException("Details of the products must be provided.")
                        }
                        for (item in paramsList) {
                            if (item == null) {
                                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                            }
                        }
                        val flowParams = v4.c_2()
                        // This is true only when the first product's JSON has a non-empty
                        // packageName.
                        flowParams.a = !(paramsList[0] as v4.b_2).a.b.optString("packageName").isEmpty()
                        // TextUtils.isEmpty(null) is true, so hasOldPurchaseInfo is false and the
                        // check below cannot throw.
                        val hasOldPurchaseInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                        val externalTransactionIdEmpty = TextUtils.isEmpty(null)
                        if (hasOldPurchaseInfo && !externalTransactionIdEmpty) {
                            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        }
                        flowParams.b = sc.h0_2(11)
                        flowParams.d = ArrayList()
                        flowParams.c = zzca.zzj(paramsList)
                        val application = FormulaFantasyApplication.application()
                        val currentActivity = application?.currentActivity
                        // The billing flow needs a foreground activity. Without one, the progress
                        // is hidden instead.
                        if (currentActivity == null) {
                            BillingUtil.setProgressVisible(false)
                            BillingUtil.hideBillingProgress()
                        } else {
                            val result = BillingUtil.billingClient.c(currentActivity, flowParams)
                            val responseCode = result.a
                            // Response code 0 is the Play Billing OK code. Any other code is
                            // logged and the progress is hidden.
                            if (responseCode != 0) {
                                Log.e("BillingUtil", "launchBillingFlow failed. code=" + responseCode + ", message=" + result.c)
                                BillingUtil.setProgressVisible(false)
                                BillingUtil.hideBillingProgress()
                            } else {
                                // The progress stays visible when the flow launches.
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
                // Any id not listed opens the privacy policy page.
                BrowserUtil.openUrl("https://site.example/privacy-policy")
                Unit
            }
        }
    }
}
