package presentation.createteam.garrivia

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports on every layout pass whether the soft keyboard is open: more than 25% of the root view
 * lies outside the visible window frame.
 */
class RootLayoutListener(private val rootView: View, private val callback: (Any?) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.height
        callback(screenHeight - (rect.bottom - rect.top) > screenHeight * 0.25)
    }
}
