package com.gartalin.fantaapp.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util.SharedPrefUtil
import app.testing.Backend
import backend.BackendStandIn
import x.XOAuthStandIn
import com.gartalin.fantaapp.presentation.sections.noconnection.NoConnectionActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The backend stand-in every start test talks to: one per test JVM, as the app's HTTP stack is built once. */
object StartChain {
    val backend: BackendStandIn by lazy {
        androidRetrofitCallbacks()
        x.toString()
        Backend.standIn
    }

    /** X's OAuth site stand-in, for the X sign-in; up before twitter4j first reads its settings (it keeps them). */
    val x: XOAuthStandIn by lazy { XOAuthStandIn().start() }

    /**
     * On Android, Retrofit hands its answers to the main thread; on the host JVM it would answer on
     * OkHttp's threads. Retrofit picks its platform once, from java.vm.name: it is shown Android's
     * while OkHttp keeps the JVM one. The start tests instrument retrofit2, which gives them a sandbox
     * (and a Retrofit) of their own, so other test classes keep the JVM platform.
     */
    private fun androidRetrofitCallbacks() {
        okhttp3.internal.platform.Platform.get()
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, StartChain::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** The app keeps its preferences object in a static; each test starts with empty preferences. */
    private fun clearPreferences() {
        SharedPrefUtil::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Fresh backend switches and a Wi-Fi connection, so the screens don't divert to the no-connection screen. */
    fun reset() {
        clearPreferences()
        synchronized(backend.game) { backend.game.maintenance = false; backend.game.requiredBuild = 300 }
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper (answers arrive from OkHttp threads) until [activity] starts another screen. */
    fun nextScreen(activity: Activity, timeoutMs: Long = 10_000): Intent? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null && next.component?.className != NoConnectionActivity::class.java.name) return next
            if (next == null) Thread.sleep(20)
        }
        return null
    }

    /** Runs the main looper for a while (for results that start no screen). */
    fun settle(ms: Long = 1_500, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }
}
