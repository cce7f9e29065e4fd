package app.testing

import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import backend.BackendStandIn
import com.gartalin.fantaapp.common.other.UIState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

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

    /** Runs [call] and waits for the single result it reports (Retrofit calls back on its own thread here). */
    fun await(call: ((Any?) -> Unit) -> Unit): UIState<*> {
        val latch = CountDownLatch(1)
        var result: UIState<*>? = null
        call { result = it as UIState<*>; latch.countDown() }
        check(latch.await(20, TimeUnit.SECONDS)) { "no result" }
        return result!!
    }
}
