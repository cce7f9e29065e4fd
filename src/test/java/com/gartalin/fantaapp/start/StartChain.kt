package com.gartalin.fantaapp.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util.SharedPrefUtil
import backend.BackendStandIn
import x.XOAuthStandIn
import com.gartalin.fantaapp.presentation.sections.noconnection.NoConnectionActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The backend stand-in every start test talks to. The app builds its HTTP stack once per sandbox, so the
 * start tests keep a sandbox of their own (their @Config instruments retrofit2, which sets it apart).
 */
object StartChain {
    val backend: BackendStandIn by lazy {
        x.toString()
        BackendStandIn().start(0).also { System.setProperty("fonefantasy.backend", it.baseUrl) }
    }

    /** X's OAuth site stand-in, for the X sign-in; up before twitter4j first reads its settings (it keeps them). */
    val x: XOAuthStandIn by lazy { XOAuthStandIn().start() }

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
