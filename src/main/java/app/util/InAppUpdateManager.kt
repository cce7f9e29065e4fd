package app.util

import android.app.Activity
import app.campaigns.ActionHandler
import appupdate.UpdateManager

/** Asks the store for an update; ActionHandler kind 5 starts the flow (request code 1) when one is available. */
object InAppUpdateManager {
    fun requestUpdate(activity: Activity) {
        val manager = UpdateManager(activity)
        manager.requestUpdateInfo { ActionHandler(manager, activity).invoke(it) }
    }
}
