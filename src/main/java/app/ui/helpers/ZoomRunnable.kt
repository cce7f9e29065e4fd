/*
 * Animates a view's scale back to 1 on both axes over the given duration when run.
 */
package app.ui.helpers

import android.view.View

class ZoomRunnable(
    private val view : View,
    private val duration: Long
) : Runnable {
    override fun run() {
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(duration)
            .start()
    }
}
