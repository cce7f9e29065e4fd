/*
 * Runs one of four deferred jobs on whatever thread executes the Runnable, with kind choosing the
 * job and target, data, count and callback carrying its inputs. Kinds 0 and 1 forward straight to
 * a static helper. Kind 2 makes an upload attempt under a store lock, and any other kind logs a
 * fetched price and reports it to a listener.
 */
package com.google.firebase.firestore.local

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.util.BillingProduct
import app.util.BillingUtil
import com.gartalin.fantaapp.domain.model.premium.PremiumObjectModel
import guards.Guard
import guards.LockException
import app.premiumcards.PremiumPriceListener
import requests.TransportRequest
import scheduling.StoreOperation
import scheduling.WorkScheduler
import storage.EventQueue
import storage.LockingStore
import uploading.UploadRunner
import uploadtasks.DeferredUpload

class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val data: Any?,
    @JvmField val count: Int,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
): Runnable {

    /**
     * Binds the price-reporting job: the model becomes target, the price text becomes data, the
     * listener becomes callback, and kind is 3.
     */
    constructor(count: Int, item: PremiumObjectModel, data: String, listener: PremiumPriceListener) : this(item, data, count, listener, 3)

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> SQLiteDocumentOverlayCache.saveOverlayBatch((target as SQLiteDocumentOverlayCache), (data as ByteArray), count, (callback as Map<*, *>))
            // The count is passed on one higher than it was stored.
            1 -> BillingUtil.queryProducts(count + 1, (target as BillingProduct), (callback as String), (data as (Any?) -> Unit))
            2 -> {
                val callAPI = target as UploadRunner
                val methodKey = data as TransportRequest
                val attempt = count
                val callbackRunnable = callback as Runnable
                val lock = callAPI.guard as Guard

                try {
                    // A store operation runs under the lock before the network check, whether or
                    // not an upload follows.
                    val store = callAPI.store as EventQueue
                    (lock as LockingStore).runLocked(StoreOperation(store, 23))
                    val cm = (callAPI.context as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val ni = cm.activeNetworkInfo
                    // With no connected active network, the upload is handed to a DeferredUpload
                    // under the lock and this attempt ends. The finally block still runs the
                    // callback.
                    if (ni == null || !ni.isConnected()) {
                        (lock as LockingStore).runLocked(DeferredUpload(callAPI, methodKey, attempt))
                        return
                    }
                    callAPI.upload(methodKey, attempt)
                } catch (r: LockException) {
                    val invoker = callAPI.scheduler as WorkScheduler
                    // A lock failure reschedules the same request with the attempt number raised
                    // by one. Other exceptions propagate after the callback has run.
                    invoker.schedule(methodKey, attempt + 1, false)
                } finally {
                    (callbackRunnable).run()
                }
            }
            else -> {
                val priceVC = target as PremiumObjectModel
                val price = data as String
                val listener = callback as PremiumPriceListener
                val type = priceVC.billingType
                val page = count
                Log.d(TAG, "Price callback (page=$page). type=$type, price='$price'")
                // The page number and price are logged and then passed to the listener unchanged.
                listener.updatePrice(page, price)
            }
        }
    }

    companion object {
        private val TAG = "PremiumActivity"
    }
}
