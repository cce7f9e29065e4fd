package app.ui.helpers

import androidx.recyclerview.widget.RecyclerView
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil

/**
 * Smoothly snaps a RecyclerView to an item at a specified position if [SETTINGS_ANIMATIONS] is on.
 *
 * @param position The position of the item to snap to.
 * @param callback The callback that will be called when the smoothSnapToPosition is complete.
 * */
fun RecyclerView.smoothSnapToPosition(position: Int, callback: (() -> Unit)? = null) {
    // With animations off, nothing scrolls and callback is never invoked.
    if (SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_ANIMATIONS, false)) {
        CarouselSmoothScroller(
            this.context, 0
        ).also {
            it.targetPosition = position
            // The listener is registered before the scroll starts. With no layoutManager it stays
            // attached, but no scroll begins.
            this.addOnScrollListener(ScrollStopListener(callback))
            layoutManager?.startSmoothScroll(it)
        }
    }
}
