package league.dashboard

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Page transformer of the card pagers (leagues, premium cards, garrivia, team participants); the
 * callers pass a kind. Pages away from the centre shrink, down to 85% one page off.
 */
class CardPageTransformer(val kind: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.scaleY = 0.85f + 0.15f * (1 - abs(position)).coerceAtLeast(0f)
    }
}
