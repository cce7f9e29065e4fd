package app.util

import android.widget.TextView
import app.ui.helpers.hide
import app.ui.helpers.show

class CountdownHelper {

    // Kept by view for the class: callers make a new helper for each start and for the stop.
    private companion object { val timers = mutableMapOf<TextView, CountdownTimerView>() }

    fun startTimer(
        durationInMillis: Long,
        view: TextView,
        onUpdate: (Long, Long, Long) -> Unit
    ) {
        view.hide()
        // The view's previous timer is cancelled first, so one timer runs per view; the view stays
        // hidden until the new one starts.
        timers.remove(view)?.cancel()
        timers[view] = CountdownTimerView(durationInMillis, view, onUpdate)
        timers[view]?.start()
        view.show()
    }

    fun stopTimer() {
        timers.values.forEach { it.cancel() }
        timers.clear()
    }
}
