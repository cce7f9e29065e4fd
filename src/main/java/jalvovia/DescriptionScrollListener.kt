/*
 * Scales the fragment's description text size linearly with how far a RecyclerView has scrolled
 * vertically.
 */
package jalvovia

import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment.JalvoViaDashboardFragment

class DescriptionScrollListener(
    private val startTextSize: Float,
    private val endTextSize: Float,
    private val fragment: JalvoViaDashboardFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // scrollable is the content height beyond the visible height, so it is zero or negative
        // when everything fits.
        val scrollable = recyclerView.computeVerticalScrollRange() - recyclerView.height
        // Scrolled fraction, normally 0 to 1; forced to 0 when nothing can scroll, which avoids
        // dividing by zero.
        val offset = if (scrollable > 0) recyclerView.computeVerticalScrollOffset().toFloat() / scrollable.toFloat() else 0f
        // Size is in pixels: with start 40, end 20 and offset 0.5, the text becomes (20 - 40) *
        // 0.5 + 40 = 30.
        fragment.binding.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, (endTextSize - startTextSize) * offset + startTextSize)
    }
}
