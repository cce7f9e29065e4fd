package app.ui.helpers

import android.app.Activity

import app.util.LoaderHelper

import androidx.core.app.ActivityCompat

class ActivityRunnable(
    private val activity: Activity,
    private val action: Int,
) : Runnable {
    @Suppress("deprecation")
    override fun run() {
        when (action) {
            // Action 0 hides the loader. Any other code recreates the activity.
            0 -> LoaderHelper.hideLoader(activity)
            else -> {
                // Recreates the activity (androidx.core's ActivityRecreator picks the way per API
                // level).
                ActivityCompat.recreate(activity)
            }
        }
    }
}
