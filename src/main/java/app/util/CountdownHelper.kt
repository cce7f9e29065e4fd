package app.util

import android.widget.TextView
import app.ui.helpers.hide
import app.ui.helpers.show

class CountdownHelper {

    private var timer: CountdownTimerView? = null

    fun startTimer(
        durationInMillis: Long,
        view: TextView,
        onUpdate: (Long, Long, Long) -> Unit
    ) {
        view.hide()
        // The previous timer is cancelled first, so only one timer ever runs; the view stays
        // hidden until the new one starts.
        stopTimer()
        timer = CountdownTimerView(durationInMillis, view, onUpdate)
        timer?.start()
        view.show()
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }
}
