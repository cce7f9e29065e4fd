/*
 * Shows notification messages, one text row each, from a mutable list that deleteItem can shrink.
 */
package notification2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.domain.model.notification.Notification

class NotificationAdapter(private val itemsList : ArrayList<Notification>) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return NotificationViewHolder(layoutInflater.inflate(R.layout.item_notification, parent, false))
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }


    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = itemsList[position]
        holder.tvItems.text = item.message
    }

    /**
     * Removes from the same ArrayList the caller passed in, so the caller's list shrinks too.
     * notifyItemRemoved must follow the removal so RecyclerView drops that row and shifts the ones
     * below it. A position outside the list throws from removeAt before any notify.
     */
    fun deleteItem(position: Int){
        itemsList.removeAt(position)
        notifyItemRemoved(position)
    }

    class NotificationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvItems : TextView = itemView.findViewById(R.id.tv_item)
    }
}
