package callbacks

import android.app.Activity
import app.ui.helpers.hideLoader

/** A screen's no-argument callback; kind 6 (the QR code is ready) hides the loader. */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> activity.hideLoader()
            else -> {}
        }
    }
}
