/*
 * Turns off a ViewPager2's edge glow through its first child. If that child is not a RecyclerView,
 * nothing happens.
 */
package app.ui.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.removeOverScroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}
