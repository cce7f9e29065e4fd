package notification

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a0_2

import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.notification.NotificationActivity

import hh.a_2

import j0.c_2

import java.util.Collections

import app.wrapper.i

class NotificationSwipeCallback(val activity: NotificationActivity) : a0_2() {

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val builder = i(canvas, recyclerView, viewHolder, dX, actionState)
        val color = c_2.getColor(
            activity.applicationContext,
            R.color.app_fantasy_default_dark
        )
        // Same background colour and delete icon for both swipe directions.
        val decorator = builder.b as a_2
        decorator.f = color
        decorator.h = color
        decorator.g = R.drawable.ic_delete_notification
        decorator.i = R.drawable.ic_delete_notification
        decorator.a()

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        // Positions are read before the swap so the list and the adapter move the same two
        // entries.
        val adapter: Int = viewHolder.adapterPosition
        val to = target.adapterPosition
        // The backing list must change along with the adapter notification, or the rows and data
        // fall out of step.
        Collections.swap(activity.notifications, adapter, to)
        activity.adapter.notifyItemMoved(adapter, to)

        return true

    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Removal goes through the adapter, which must also update its own count for the check
        // below.
        val position = viewHolder.absoluteAdapterPosition
        activity.adapter.deleteItem(position)
        // The empty-state text appears only once the last notification has been swiped away.
        activity.binding.noNotificationTv.visibility = if (activity.adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

}
