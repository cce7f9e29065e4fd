/*
 * Lets an ItemTouchHelper reorder the rows of an UploadResultsAdapter by vertical drag only; the
 * swipe flags are zero, so no swipe starts and onSwiped stays empty.
 */
package app.recyclerview.swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import upload.results.UploadResultsAdapter

class AdapterMoveCallback(
    private val adapter: UploadResultsAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.DOWN or ItemTouchHelper.UP
        val swipeFlags = 0 // Sem suporte para swipe
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * Forwards the dragged and target positions to the adapter and returns true, so
     * ItemTouchHelper treats the move as done.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        adapter.moveItem(fromPosition, toPosition)

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Não implementar swipe
    }
}
