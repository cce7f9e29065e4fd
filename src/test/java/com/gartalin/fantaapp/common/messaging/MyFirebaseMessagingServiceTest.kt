/*
 * Builds the push service under Robolectric and feeds it tokens and RemoteMessages. The tests
 * check the stored token, the posted notifications and the local broadcast that carries each
 * message's action. In the second test the first push arrives with no app screen set up and must
 * not broadcast. The second push comes after the lifecycle provider is attached and
 * NotificationActivity is built, and it must broadcast.
 */
package com.gartalin.fantaapp.common.messaging

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.startup.InitializationProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.notification.NotificationActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.Screens

/** The push service stores the token, shows each message and hands its action to the open app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class MyFirebaseMessagingServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    private var action: String? = null

    /**
     * The gcm.n.* keys are FCM's notification fields in the data bundle, so every message carries
     * the title "GP" alongside its pushAction.
     */
    private fun push(action: String) = RemoteMessage.Builder("app@fcm").addData("pushAction", action)
        .addData("gcm.n.e", "1").addData("gcm.n.title", "GP").addData("gcm.n.body", "Qualifying starts").build()

    /**
     * Keeps only the last action received; only local broadcasts with this exact action string
     * reach it.
     */
    private fun listen() = LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) { action = intent.getStringExtra("pushAction") }
    }, IntentFilter("com.example.app.PUSH_NOTIFICATION"))

    @Test
    fun newTokenIsKeptForTheNextUserCall() {
        service.onNewToken("fcm-1")
        // The default "" makes a missing token fail the comparison.
        assertEquals("fcm-1", SharedPrefUtil.with().getString(PreferenceKeys.FCM_TOKEN, ""))
    }

    @Test
    fun messageIsShownAndItsActionReachesTheOpenApp() {
        listen()
        service.onMessageReceived(push("open_wallet"))
        shadowOf(Looper.getMainLooper()).idle()
        // The first push is delivered while no screen is set up, so no action reaches the
        // receiver.
        assertNull(action)
        Screens.online()
        // Robolectric starts no manifest providers: androidx.startup attaches ProcessLifecycleOwner here.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(NotificationActivity::class.java).setup()
        service.onMessageReceived(push("open_quiz"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("open_quiz", action)
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Both pushes posted a notification, including the first one, which broadcast nothing.
        assertEquals(2, shown.size)
        assertTrue(shown.all { it.extras.getString(NotificationCompat.EXTRA_TITLE) == "GP" })
    }
}
