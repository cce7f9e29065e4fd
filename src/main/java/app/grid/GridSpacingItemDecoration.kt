package app.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * An [RecyclerView.ItemDecoration] which uses a single value to set all the spacing
 * between the items of a [GridLayoutManager].
 *
 * @param spacing The amount of spacing (in pixels) to be applied to each child
 * @param includeEdge Whether to apply padding to items on the edge of the grid.
 */
class GridSpacingItemDecoration
(
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager as? GridLayoutManager)?.run {
            val spanCount = spanCount

            val position = parent.getChildAdapterPosition(view)
            val column: Int = position % spanCount
            if (includeEdge) {
                // Adjacent right and left offsets always add up to spacing. With spacing 10 and 3
                // spans, left/right per column are 10/3, 7/6 and 4/10.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                // Only the first row gets top spacing, and every row gets bottom spacing, so rows
                // sit exactly spacing apart.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                // The outer edges stay flush: column 0 gets left 0 and the last column gets right
                // 0.
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }
}
