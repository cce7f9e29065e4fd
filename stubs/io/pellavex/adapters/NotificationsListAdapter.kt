// Stand-in for the Pellavex SDK's notifications list adapter (the SDK can't be had here): one text row per item.
package io.pellavex.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aloiadavide.fonefantasy.R

sealed class NotificationsListItem {
    data class Notification(val item: io.pellavex.model.notifications.Notification) : NotificationsListItem()
}

class NotificationsListAdapter(
    private val context: Context,
    private var items: List<NotificationsListItem>,
    private val onClick: (NotificationsListItem) -> Unit
) : RecyclerView.Adapter<NotificationsListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_item)
    }

    fun updateData(items: List<NotificationsListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = (item as? NotificationsListItem.Notification)?.item?.title
        holder.itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        /** A row click routed from outside the adapter. */
        fun a(adapter: NotificationsListAdapter, item: NotificationsListItem.Notification, view: View) = adapter.onClick(item)
    }
}
