package app.dispatch

import android.util.Base64
import android.util.Log
import backend.EventStoreHolder
import backend.RequestPayload
import backend.ResponseParser
import util.AppLogger
import ads.ConsentGatheringCallback
import app.encoding.EventEncoder
import sync.LazyValue
import app.ui.binding.CreateTeamQrScanBinding
import app.ui.binding.FragmentLeagueQrScanBinding
import app.share.BindingFragment
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateScanQrFragment
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamQrScanActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.crashlytics.internal.concurrency.a_2
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.encoders.EncodingException
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import persistence.SqliteEventStore
import metrics.DroppedEvents
import metrics.DropReason
import common.DroppedEventsSummary
import consent.ConsentInfo
import consent.ConsentInfoUpdateListener
import app.billing.TransportContext
import reward.RewardItem
import priority.PriorityMapper
import listener.Listener2
import logging.TransportLog
import actions.ActionListener
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONException
import result.ActivityResult
import result.ResultCallback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared implementation of many small callbacks: [kind] selects the behaviour
 * and [target] holds the object the callback works on.
 */
class TaskDispatcher(
    val target: Any?,
    val kind: Int,
) : SuccessContinuation<Any?, Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    EventEncoder,
    ResultCallback,
    Listener2,
    ConsentInfoUpdateListener,
    LazyValue,
    EventListener.Factory {
    @Throws(
        FirebaseFirestoreException::class,
        InterruptedException::class,
        ExecutionException::class,
        JSONException::class
    )
    /**
     * The task continuation is chosen by kind: 4 to 7 are named, and every other kind treats
     * target as a Transaction. A target that does not match its kind fails with
     * ClassCastException.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        4 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
        5 -> Utils.a(target as CountDownLatch, task)
        6 -> CrashlyticsWorker.d(target as Runnable, task)
        7 -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        else -> {
            val transaction = target as Transaction
            Transaction.a(transaction, task)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(token: Any?): Task<Any?> {
        return DefaultFirebaseAppCheck.c(target as DefaultFirebaseAppCheck, token as AppCheckToken) as Task<Any?>
    }

    override fun apply(event: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, event as SessionEvent)
    }

    /**
     * Every call gets the same EventListener instance, not a new one per call.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Kinds 2, 3, 8, 9 and 10 are named. Any other kind treats target as a
     * FirebaseAuthCredentialsProvider.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            2 -> {
                CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            }
            3 -> {
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            }
            8 -> {
                AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            }
            9 -> {
                AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
            }
            10 -> {
                FirebaseAppCheckTokenProvider.a(target as FirebaseAppCheckTokenProvider, provider)
            }
            else -> {
                FirebaseAuthCredentialsProvider.b(target as FirebaseAuthCredentialsProvider, provider)
            }
        }
    }

    /**
     * Kinds 21, 22 and 23 are named, and any other kind runs the context upload. Kinds 21 and the
     * default return null, 22 returns DroppedEvents, and 23 returns the deleted row count.
     */
    override fun execute2(): Any? {
        val result = when (kind) {
            21 -> {
                val storeHolder = target as EventStoreHolder
                val storeContext = storeHolder.store as SqliteEventStore
                val writableDb = storeContext.getDatabase()
                // Clearing the dropped counts and stamping last_metrics_upload_ms share one
                // transaction. Either both are applied or neither is.
                writableDb.beginTransaction()
                try {
                    val dropEventsPref = "DELETE FROM log_event_dropped"
                    writableDb.compileStatement(dropEventsPref).execute()
                    writableDb.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + storeContext.clock.getTime()
                    ).execute()
                    writableDb.setTransactionSuccessful()
                } finally {
                    writableDb.endTransaction()
                }
                null
            }
            22 -> {
                val storeContext = target as SqliteEventStore
                val defaultCount = DroppedEvents.defaultCount
                val droppedEventsSummary = DroppedEventsSummary()
                droppedEventsSummary.first = null
                droppedEventsSummary.second = ArrayList<Any?>()
                droppedEventsSummary.third = null
                droppedEventsSummary.fourth = ""
                val map = HashMap<Any?, Any?>()
                val db = storeContext.getDatabase()
                // The dropped-event rows are read inside a transaction. The cursor callback fills
                // map and droppedEventsSummary and yields the DroppedEvents result.
                db.beginTransaction()
                val function = a_2(storeContext, map, droppedEventsSummary, 4)
                try {
                    val query = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped"
                    val args = arrayOfNulls<String>(0)
                    val rawQuery = db.rawQuery(query, args)
                    val droppedEvents = SqliteEventStore.tryWithCursor(rawQuery, function) as DroppedEvents
                    db.setTransactionSuccessful()
                    droppedEvents
                } finally {
                    db.endTransaction()
                }
            }
            23 -> {
                val storeContext = target as SqliteEventStore
                // Events strictly older than now minus maxEventAgeMs are expired. For example,
                // with now = 1_000_000 and maxEventAgeMs = 600_000, the cutoff is 400_000.
                val cutoff = storeContext.clock.getTime() - storeContext.config.maxEventAgeMs
                val db = storeContext.getDatabase()
                db.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val query = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name"
                    val cursor = db.rawQuery(query, args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Counts are recorded per transport before the delete. They use the
                            // same cutoff inside the same transaction, so the recorded drops match
                            // the rows removed.
                            storeContext.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The return value is the number of deleted event rows.
                    val deleted = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    deleted
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val droppedEventsSummary = target as DroppedEventsSummary
                val contextId = droppedEventsSummary.second as SqliteEventStore
                val db = contextId.getDatabase()
                db.beginTransaction()
                val contexts = try {
                    // DISTINCT together with the join keeps only transport contexts that have at
                    // least one stored event, each listed once.
                    val query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
                    val args = arrayOfNulls<String>(0)
                    val cursor = db.rawQuery(query, args)
                    val found = try {
                        val list = ArrayList<Any?>()
                        while (cursor.moveToNext()) {
                            val backendName = TransportContext.newBuilder()
                            val string = cursor.getString(1)
                            backendName.setBackendName(string)
                            val id = cursor.getInt(2)
                            // The priority column holds an int that PriorityMapper turns back into
                            // a priority value.
                            val priority = PriorityMapper.fromValue(id)
                            backendName.value = priority
                            val string2 = cursor.getString(3)
                            // Extras are stored as Base64 text and decoded with flag 0
                            // (Base64.DEFAULT). A NULL column leaves the data as null.
                            backendName.data = if (string2 == null) null else Base64.decode(string2, 0)
                            val build = backendName.build()
                            list.add(build)
                        }
                        list
                    } finally {
                        cursor.close()
                    }
                    db.setTransactionSuccessful()
                    found
                } finally {
                    db.endTransaction()
                }
                // Uploads start only after the read transaction has ended, so no upload runs while
                // the database transaction is open.
                val afterUpload = contexts
                val size = afterUpload.size
                var i = 0
                while (i < size) {
                    val element = afterUpload.get(i)
                    i++
                    val transportContext = element as TransportContext
                    val transportRuntime = droppedEventsSummary.third as HttpRequest
                    // Each context is uploaded once with attempt number 1.
                    transportRuntime.upload(transportContext, 1, false)
                }
                null
            }
        }
        return result
    }

    @Throws(IOException::class)
    fun sendRequest(httpRequest: HttpRequest): HttpResponse {
        val transportBackend = target as TransportBackend
        val url = httpRequest.data as URL
        val tag = "TRuntime.".plus("CctTransportBackend")
        // Level 4 is Log.INFO, so this message is built only when that tag is loggable at INFO.
        if (Log.isLoggable(tag, 4)) {
            val msg = String.format("Making request to: %s", url)
            Log.i(tag, msg)
        }

        val urlConnection = url.openConnection()
        val connection = urlConnection as HttpURLConnection
        // The connect timeout is 30000 ms, which is 30 s. The read timeout comes from the backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(transportBackend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed here. 301, 302 and 307 come back with their Location so the
        // caller can decide whether to retry against it.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = httpRequest.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Only opening and writing the gzipped request body maps failures to 500/400 responses.
        try {
            // Leaving the use blocks closes the gzip stream, which writes its trailer before
            // getResponseCode sends the request. Only failures while opening and writing the body
            // become synthetic 500 or 400 responses; errors after that reach the caller as
            // IOException.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    transportBackend.dataEncoder.encode(
                        httpRequest.value as RequestPayload,
                        BufferedWriter(OutputStreamWriter(stream))
                    )
                }
            }
        } catch (ex: ConnectException) {
            TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return HttpResponse(500, null, 0L)
        } catch (ex: UnknownHostException) {
            TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return HttpResponse(500, null, 0L)
        } catch (ex: EncodingException) {
            TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return HttpResponse(400, null, 0L)
        } catch (ex: IOException) {
            TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return HttpResponse(400, null, 0L)
        }

        val responseCode = connection.getResponseCode()

        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            val msg = String.format("Status Code: %d", responseCode)
            Log.i(statusTag, msg)
        }

        TransportLog.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        // Any status that is not a redirect and not 200 returns only its code, with no body parsed
        // and a value of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }

            val inputStream = connection.getInputStream()
            return inputStream.use { input ->
                val header = connection.getHeaderField("Content-Encoding")
                // The body is unzipped only when Content-Encoding is exactly "gzip". Any other
                // value, or no header at all, is read as plain text.
                val stream: InputStream = if ("gzip" == header) {
                    GZIPInputStream(input)
                } else {
                    input
                }
                stream.use { source ->
                    val reader = BufferedReader(InputStreamReader(source))
                    val value = ResponseParser.parse(reader).value
                    HttpResponse(responseCode, null, value)
                }
            }
        }
        // This line runs only for 301, 302 and 307 responses.
        val header = connection.getHeaderField("Location")
        val location = URL(header)
        return HttpResponse(responseCode, location, 0L)
    }

    /**
     * On a consent update failure, consent gathering is still reported as complete with the given
     * info.
     */
    override fun onConsentInfoUpdateFailure(consentInfo: ConsentInfo) {
        (target as ConsentGatheringCallback).consentGatheringComplete(consentInfo)
    }

    /**
     * Kind 14 only logs. The result is ignored.
     */
    override fun onResult(result: Any?) {
        when (kind) {
            14 -> {
                val baseActivity = target as BaseActivity<*>
                Log.d(baseActivity.tag, "Successfull reported!")
            }
            15 -> {
                val bindingFragment = target as BindingFragment<*>
                val result2 = result as ActivityResult
                // -1 is Activity.RESULT_OK. Any other result, such as a cancel, leaves the
                // fragment unchanged.
                if (result2.resultCode == -1) {
                    bindingFragment.updateAfterResult()
                }
            }
            // Kind 25 and the default branch both resume the barcode scanner, on a fragment and an
            // activity respectively.
            25 -> {
                val participateScanQrFragment = target as LeagueParticipateScanQrFragment
                val dataBinding = participateScanQrFragment.binding
                val binding = dataBinding as FragmentLeagueQrScanBinding
                val barcodeScanner = binding.barcodeScannerView
                barcodeScanner.resume()
            }
            else -> {
                val qrScanActivity = target as CreateTeamQrScanActivity
                val dataBinding = qrScanActivity.binding
                val binding = dataBinding as CreateTeamQrScanBinding
                val barcodeScanner = binding.barcodeScannerView
                barcodeScanner.resume()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val amount: Int
        when (kind) {
            18 -> {
                // The listener is invoked before the reward amount is read and logged.
                val onEarn = target as ActionListener
                onEarn.invoke(rewardItem)
                amount = rewardItem.getAmount()
                val messageNontest = "======== ADMOB with reward =============== TYPE -  " + rewardItem + ".type /// AMOUNT - " + amount
                AppLogger.d("AdMobUtil", messageNontest)
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = rewardItem
                amount = rewardItem.getAmount()
                val message = "======== ADMOB with reward =============== TYPE -  " + rewardItem + ".type /// AMOUNT - " + amount
                AppLogger.e("AdMobUtil", message)
            }
        }
    }

}
