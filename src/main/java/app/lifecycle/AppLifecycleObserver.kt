/*
 * Reacts when the whole app moves to the background or foreground, acting only while the tracked
 * current activity is MainActivity. Going to the background hides its loader, and coming back
 * calls callServices(false, true) on it.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.helpers.hideLoader
import app.util.AppLogger
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.MainActivity

object AppLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        AppLogger.e("MyLifecycleObserver", "App is now in the background")
        val application = FormulaFantasyApplication.application()

        // A null application, or a current activity that is not MainActivity, makes this a no-op.
        if (application?.currentActivity is MainActivity) {
            val activity = FormulaFantasyApplication.application()?.currentActivity as MainActivity
            activity.hideLoader()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        AppLogger.e("MyLifecycleObserver", "App is now in the foreground")

        val application = FormulaFantasyApplication.application()

        // The same check guards the foreground path, so no other activity type ever receives
        // callServices.
        if (application?.currentActivity is MainActivity) {
            val activity = FormulaFantasyApplication.application()?.currentActivity as MainActivity
            activity.callServices(false, true)
        }
    }
}
