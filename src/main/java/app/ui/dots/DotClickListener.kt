/*
 * On a dot tap, smoothly scrolls the indicator's pager to that dot's position, but only when dots
 * are clickable, a pager exists and the position is below its page count.
 */
package app.ui.dots

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class DotClickListener(
    private val indicator: DotsIndicator,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (indicator.dotsClickable) {
            val pagerSize =
                (if (indicator.pager == null) 0 else indicator.pager!!.count)
            if (position < pagerSize) {
                indicator.pager!!.setCurrentItem(position, true)
            }
        }
    }
}
