// Stand-in for Play in-app updates (com.google.android.play:app-update, not on Maven Central):
// the store here never offers an update, so the info always says none is available.
package appupdate

import android.app.PendingIntent
import android.content.Context

class UpdateInfo(val updateAvailability: Int, val pendingIntent: PendingIntent?) {
    var isUsed = false
}

class UpdateOptions private constructor() {
    companion object {
        @JvmStatic
        fun defaultOptions() = UpdateOptions()
    }
}

class UpdateManager(val context: Context) {
    /** 1 is UPDATE_NOT_AVAILABLE. */
    fun requestUpdateInfo(listener: (UpdateInfo) -> Unit) = listener(UpdateInfo(1, null))
}
