/*
 * Handles Firebase Cloud Messaging callbacks by turning each incoming message into a system
 * notification. While the app is in the foreground, a message with a non-empty pushAction is also
 * rebroadcast in-process through LocalBroadcastManager. New registration tokens are saved to
 * shared preferences under the FCM token key. Other code can call sendLocalNotification through
 * the companion, and a shared atomic counter gives each notification its own id.
 */
package com.gartalin.fantaapp.common.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.aloiadavide.fonefantasy.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.constants.PreferenceKeys
import androidx.core.app.NotificationCompat
import app.util.AppForegroundChecker
import app.util.AppLogger
import app.util.SharedPrefUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.concurrent.atomic.AtomicInteger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.debug(TAG, "Remote notification received: ${remoteMessage.notification}")
        if (AppForegroundChecker.isAppInForeground()) {
            val action = remoteMessage.data["pushAction"]
            // A missing or empty pushAction skips the broadcast, but the notification below is
            // still posted.
            if (action.isNullOrEmpty().not()) {
                Intent("com.example.app.PUSH_NOTIFICATION").apply {
                    remoteMessage.data["pushAction"]?.let { putExtra("pushAction", it) }
                }.also { LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(it) }
            }
        }
        // A message with no notification payload still posts a notification, with an empty title
        // and text.
        sendLocalNotification(
            context = applicationContext,
            title = remoteMessage.notification?.title.orEmpty(),
            message = remoteMessage.notification?.body.orEmpty()
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLogger.debug(TAG, "Refreshed token: $token")
        SharedPrefUtil.with().save(PreferenceKeys.FCM_TOKEN, token)
    }

    companion object {
        private val messageCounter = AtomicInteger(0)
        const val TAG = "MyFirebaseMessagingService"

        fun sendLocalNotification(context: Context, title: String, message: String) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel(
                "my_channel_id",
                "My Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Channel for important notifications"
            }
            // Creating a channel that already exists does not fail on Android, so repeating this
            // on each call makes sure the channel exists before notify.
            manager.createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(context, "my_channel_id").apply {
                setSmallIcon(R.drawable.wrench)
                setContentTitle(title)
                setContentText(message)
                priority = NotificationCompat.PRIORITY_HIGH
                setWhen(System.currentTimeMillis())
                setAutoCancel(true)
                setCategory("msg")
            }.build()

            // Ids start at 1 and grow within the process, so notifications stack instead of
            // replacing one another. The counter restarts when the process does.
            manager.notify(messageCounter.incrementAndGet(), notification)
        }
    }
}
