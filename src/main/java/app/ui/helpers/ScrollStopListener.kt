package app.ui.helpers

import androidx.recyclerview.widget.RecyclerView

class ScrollStopListener(val callback: (() -> Unit)?) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) =
        // If scrolling has stopped, notify the listener and unregister this scroll listener.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The listener is removed on the first idle state, so callback fires at most once per
            // registration.
            recyclerView.removeOnScrollListener(this)
            callback?.invoke()
            Unit
        } else Unit
}
