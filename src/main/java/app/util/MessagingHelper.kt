package app.util

import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/** The device's push-messaging (FCM) token. */
object MessagingHelper {
    /** Hands the token to [callback], or null when it can't be had (no Firebase project set up, or the request failed). */
    fun getToken(callback: (String?) -> Unit) {
        if (FirebaseApp.getApps(FormulaFantasyApplication.applicationContext()).isEmpty()) {
            callback(null)
            return
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            callback(if (task.isSuccessful) task.result else null)
        }
    }
}
