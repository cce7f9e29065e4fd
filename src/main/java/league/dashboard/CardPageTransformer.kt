package league.dashboard

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Carousel transform of the pagers: neighbours of the current page are scaled down. The kind
 * tells the pagers apart (0 offset, 1 mode, 2 league, 3 card) and all share the same scale.
 */
class CardPageTransformer(val kind: Int = 0, val offsetPx: Int = 0) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.scaleY = 0.85f + 0.15f * (1 - abs(position).coerceAtMost(1f))
    }
}
