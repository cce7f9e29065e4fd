package splash

import android.app.Activity

/**
 * Actions of the maintenance alert at start: kind 4 is its OK button, 5 a tap on its text. The app
 * cannot be used during maintenance, so both close it.
 */
class DismissClickListener(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> activity.finishAffinity()
            else -> activity.finishAffinity()
        }
    }
}
