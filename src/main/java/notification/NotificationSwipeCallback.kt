/*
 * Drives drag-to-reorder and swipe-to-delete for the notification list of a NotificationActivity,
 * reading and changing that activity's notifications list, adapter and binding directly. Drags
 * move rows up or down by swapping list entries and telling the adapter. Swipes in either
 * horizontal direction delete the row and then show or hide the empty-list message. While a row
 * moves, a decorator paints a background and delete icon behind it before the default drawing
 * runs.
 */
package notification

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.notification.NotificationActivity

import androidx.core.content.ContextCompat

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

import java.util.Collections

class NotificationSwipeCallback(val activity: NotificationActivity) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // A new builder is made on every draw call from the current offsets, so the painted area
        // follows the row as it moves.
        val builder = RecyclerViewSwipeDecorator.Builder(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val color = ContextCompat.getColor(
            activity.applicationContext,
            R.color.app_fantasy_default_dark
        )
        // Same background colour and delete icon for both swipe directions.
        builder.addSwipeLeftBackgroundColor(color)
            .addSwipeRightBackgroundColor(color)
            .addSwipeLeftActionIcon(R.drawable.ic_delete_notification)
            .addSwipeRightActionIcon(R.drawable.ic_delete_notification)
            .create().decorate()

        // Called after decorating, so the default handling still moves the row by dX and dY.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        // The list is swapped before notifyItemMoved so the data already matches when the adapter
        // reacts; dragging row 2 onto row 3 swaps entries 2 and 3.
        val adapter: Int = viewHolder.adapterPosition
        val to = target.adapterPosition
        Collections.swap(activity.notifications, adapter, to)
        activity.adapter.notifyItemMoved(adapter, to)

        return true

    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.absoluteAdapterPosition
        activity.adapter.deleteItem(position)
        // Checked after deleteItem so the count includes the removal: with one row before the
        // swipe, itemCount becomes 0 and the message becomes visible.
        activity.binding.noNotificationTv.visibility = if (activity.adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

}
