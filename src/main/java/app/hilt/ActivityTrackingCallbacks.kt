/*
 * Keeps the application's currentActivity pointing at the most recently created or resumed
 * BaseActivity, and clears it when that same activity is destroyed; the other lifecycle events do
 * nothing.
 */
package app.hilt

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.base.BaseActivity

class ActivityTrackingCallbacks(private val application: FormulaFantasyApplication) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only BaseActivity instances are tracked, so any other activity leaves the current
        // reference unchanged.
        if (activity is BaseActivity<*>) {
            application.currentActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The comparison keeps a newer activity's reference when an older activity is destroyed
        // after the newer one took over.
        if (application.currentActivity == activity) {
            application.currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Do nothing
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity<*>) {
            application.currentActivity = activity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // Do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing
    }
}
