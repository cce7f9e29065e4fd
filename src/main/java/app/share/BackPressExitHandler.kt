package app.share

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity

/**
 * Enabled from creation, so it intercepts every back press while it is registered.
 */
class BackPressExitHandler(private val activity: BaseActivity<*>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {

        // Presses are ignored while the activity is already closing, so finish() and the toast are
        // not repeated.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (!activity.isTaskRoot) {
                // the activity is not the root task, then return normally
                activity.finish()
            } else {
                // if it is the root task, ask if we want to close or not
                val timestamp = System.currentTimeMillis()
                // Presses at 10000 and 11500 ms close the activity. Presses at 10000 and 12500 ms
                // only show the toast again.
                if (timestamp - activity.lastTimestamp < 2000) {
                    // back was pressed twice within two seconds
                    activity.toast?.cancel()
                    activity.finish()
                } else {
                    // if we get here then it is the first time back was pressed
                    activity.lastTimestamp = timestamp
                    // The toast is replaced on each first press, so a second press cancels the one
                    // currently shown.
                    activity.toast = Toast.makeText(
                        activity,
                        R.string.toast_back,
                        Toast.LENGTH_SHORT,
                    )
                    activity.toast?.show() // tell the user to press the button again
                }
            }
        }
    }
}
