package app.billing

import ab.l0_2
import android.content.Context
import android.database.Cursor
import android.util.Log
import app.util.BillingUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import org.json.JSONException
import org.json.JSONObject

// Runs one of several callbacks, chosen by kind.
class FirebaseCallback(val kind: Int) : z9.h_2, LibraryVersionComponent.VersionExtractor<Any?>,
    Continuation<Any?, Any?>, z9.e_2,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>, Listener<Any?>, ja.g_2,
    me.k_2, t2.q_2 {
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            7 -> DataTransportCrashlyticsReportSender.a(p0 as CrashlyticsReport)
            16 -> (p0 as MessagingClientEventExtension).toByteArray()
            else -> (p0 as Cursor).count > 0
        }
    }

    override fun a(listener: t2.p_2, event: t2.r) {
        when(kind) {
            23 -> listener.d(event)
            24 -> listener.b(event)
            25 -> listener.c(event)
            26 -> listener.a()
            else -> listener.e()
        }
    }

    override fun b(exception: Exception) {
    }

    override fun extract(p0: Any?): String {
        return when (kind) {
            1 -> FirebaseCommonRegistrar.c(p0 as Context)
            2 -> FirebaseCommonRegistrar.b(p0 as Context)
            3 -> FirebaseCommonRegistrar.d(p0 as Context)
            else -> FirebaseCommonRegistrar.a(p0 as Context)
        }
    }

    @Throws(FirebaseFirestoreException::class)
    override fun then(p0: Task<Any?>): Any? {
        return when (kind) {
            5 -> DefaultFirebaseAppCheck.b(p0)
            6 -> DefaultFirebaseAppCheck.f(p0)
            9 -> FirebaseAppCheckTokenProvider.c(p0)
            10 -> FirestoreClient.h(p0)
            12 -> Transaction.b(p0)
            13 -> Util.e(p0)
            14 -> FcmBroadcastProcessor.d(p0)
            else -> FcmBroadcastProcessor.c(p0)
        }
    }

    override fun get(): Any? {
        throw IllegalStateException()
    }

    override fun onValue(value: Any?) {
        when (kind) {
            else -> FirestoreClient.m(value as String)
        }
    }

    override fun translate(p0: Any?): Any? {
        return ImmutableSortedMap.Builder.a(p0)
    }

    companion object {
        @JvmStatic
        fun onAcknowledgeResult(billingResult: v4.d_2) {
            if (billingResult.a == 0) {
                Log.d("BillingUtil", "Subscription acknowledged successfully.")
            } else {
                Log.e("BillingUtil", "Failed to acknowledge subscription: ${billingResult.c}")
            }
        }

        @JvmStatic
        fun onConsumeResult(billingResult: v4.d_2, purchaseToken: String) {
            if (billingResult.a == 0) {
                Log.d("BillingUtil", "Purchase consumed successfully.")
            } else {
                Log.e("BillingUtil", "Failed to consume purchase: ${billingResult.c}")
            }
        }

        @JvmStatic
        fun onPurchasesUpdated(billingResult: v4.d_2, purchases: MutableList<v4.i>?) {
            BillingUtil.setProgressVisible(false)
            if (billingResult.a == 0 && purchases != null) {
                for (purchase in purchases) {
                    val purchaseObject: JSONObject = purchase.c

                    if (purchaseObject.optInt("purchaseState", 1) == 4) {
                        continue
                    }

                    var transactionId = ""
                    try {
                        transactionId = JSONObject(purchase.a).optString("orderId", "")
                        if (transactionId.isEmpty()) {
                            transactionId = purchase.a()
                        }
                    } catch (e: JSONException) {
                        Log.e("BillingUtil", "Failed to parse purchase JSON: ${e.message}")
                        transactionId = purchase.a()
                    }

                    if (transactionId.isEmpty()) {
                        Log.e("BillingUtil", "Transaction id is empty for purchased item.")
                        BillingUtil.hideBillingProgress()
                        continue
                    }

                    val purchaseCallback = BillingUtil.purchaseCallback
                    if (purchaseCallback != null) {
                        purchaseCallback.invoke(transactionId)
                    } else {
                        Log.e("BillingUtil", "Purchase callback is missing for transaction: $transactionId")
                    }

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

                    if (productIds.contains("one_shot_change_team")) {
                        val purchaseToken = purchase.a() ?: throw IllegalArgumentException("Purchase token must be set")
                        val consumeParams = he.e_2()
                        consumeParams.a = purchaseToken
                        BillingUtil.billingClient.b(FirebaseCallback(19), consumeParams)
                    } else {
                        if (!purchaseObject.optBoolean("acknowledged", true)) {
                            val purchaseToken = purchase.a() ?: throw IllegalArgumentException("Purchase token must be set")
                            val acknowledgeParams = l0_2(3)
                            acknowledgeParams.b = purchaseToken
                            BillingUtil.billingClient.a(acknowledgeParams, FirebaseCallback(18))
                        }
                    }
                }
            } else if (billingResult.a == 1) {
                Log.d("BillingUtil", "Purchase canceled by user")
            } else {
                Log.e("BillingUtil", "Purchase failed. code=${billingResult.a}, message=${billingResult.c}")
                BillingUtil.hideBillingProgress()
            }
        }
    }
}
