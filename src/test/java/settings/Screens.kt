/*
 * Fakes the device's network with Robolectric's ConnectivityManager shadow, either an active Wi-Fi
 * default network or none, and polls a condition while draining the main looper so that answers
 * posted back from other threads get delivered.
 */
package settings

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Network state and waiting for the screens under test (network answers arrive on other threads). */
object Screens {
    private val cm get() = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)

    fun online() {
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(cm).setDefaultNetworkActive(true)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun offline() {
        shadowOf(cm).setDefaultNetworkActive(false)
    }

    /**
     * Fails with IllegalStateException after about ten seconds; each pass idles the main looper so
     * posted callbacks run, then sleeps 10 ms before testing again.
     */
    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
