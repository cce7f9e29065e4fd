// Stand-in for Google Play's in-app update service (Play Core app-update): no store to update from here.
package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.gartalin.fantaapp.presentation.base.BaseActivity

/**
 * Stand-in for Play's in-app update flow: it opens the app's store listing for a result under
 * request code 1 (BaseActivity.REQUEST_CODE_IN_APP_UPDATE). Coming back without updating gives a
 * result other than OK, and the caller then closes the app.
 */
object InAppUpdateManager {
    fun requestUpdate(activity: Activity) {
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        activity.startActivityForResult(storeIntent, BaseActivity.REQUEST_CODE_IN_APP_UPDATE)
    }
}
