package app.testing

import android.os.Looper
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import backend.BackendStandIn
import com.gartalin.fantaapp.common.other.UIState
import org.robolectric.Shadows.shadowOf

/**
 * One backend stand-in for the whole test JVM: ApiRegistry builds its clients once, with the base URL
 * the system property holds at that moment, so the property is set before any test reaches ApiRegistry.
 */
object Backend {
    val standIn: BackendStandIn by lazy {
        BackendStandIn().start(0).also { System.setProperty("fonefantasy.backend", it.baseUrl) }
    }

    /** Signs the app in with a seed token (the interceptor reads it on every call). */
    fun signIn(token: String) {
        standIn
        SharedPrefUtil.with().save(PreferenceKeys.ACCESS_TOKEN_STORED, token)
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
