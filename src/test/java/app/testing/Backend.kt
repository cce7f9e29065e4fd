package app.testing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import backend.BackendStandIn
import com.bumptech.glide.Glide
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.start.StartChain
import org.robolectric.Shadows.shadowOf

/**
 * The one backend stand-in of the sandbox (StartChain's, which the start and main screen tests use too): ApiRegistry
 * builds its clients once, with the base URL the system property holds then, so the property is set before any test
 * reaches ApiRegistry.
 */
object Backend {
    val standIn: BackendStandIn get() = StartChain.backend

    /** Signs the app in with a seed token (the interceptor reads it on every call). */
    fun signIn(token: String) {
        standIn
        SharedPrefUtil.with().save(PreferenceKeys.ACCESS_TOKEN_STORED, token)
    }

    /** Lets the calls and image loads still in flight answer and runs their callbacks here, so that none lands in the next test. */
    fun drain() {
        val dispatcher = app.api.ApiRegistry.apiLazy.value.dispatcher
        val end = System.currentTimeMillis() + 10_000
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() + imageLoads() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Glide's running loads: it offers no count, so its engine's job table is read. */
    private fun imageLoads(): Int {
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        val jobs = Glide.get(ApplicationProvider.getApplicationContext()).field("engine").field("jobs")
        return (jobs.field("jobs") as Map<*, *>).size + (jobs.field("onlyCacheJobs") as Map<*, *>).size
    }

    /** Runs [call] and waits for the single result it reports (Retrofit calls back on the main looper). */
    fun await(call: ((Any?) -> Unit) -> Unit): UIState<*> {
        var result: UIState<*>? = null
        call { result = it as UIState<*> }
        val end = System.currentTimeMillis() + 20_000
        while (result == null) {
            check(System.currentTimeMillis() < end) { "no result" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }
}
