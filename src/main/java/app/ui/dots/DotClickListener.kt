package app.ui.dots

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import fi.e_2

class DotClickListener(
    private val indicator: DotsIndicator,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (indicator.dotsClickable) {
            val pagerSize =
                (if (indicator.pager == null) 0 else (indicator.pager as e_2).i())
            // A null pager counts as size 0. Out-of-range positions and non-clickable dots leave
            // the page unchanged.
            if (position < pagerSize) {
                ((indicator.pager as e_2).c as ViewPager2).c(position, true)
            }
        }
    }
}
