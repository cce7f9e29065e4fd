/*
 * Feeds a RecyclerView with share targets, each shown as an icon and an app name, and reports taps
 * through the constructor callback. Items live only in the private list and are added or cleared
 * one call at a time, each followed by a full refresh.
 */
package app.share2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.helpers.clickListener

import com.aloiadavide.fonefantasy.R

class ShareAdapter(val shareItemClickListener: (ShareItem) -> Unit) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {

    private val items = ArrayList<ShareItem>()

    /*
       called whenever the recyclerview needs a new ViewHolder
    */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_share_item, parent, false)
        return ShareViewHolder(view, parent.context)
    }


    /*
        each data item is assigned to a ViewHolder
     */
    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        val curItem = items[position]

        // findViewById gives null when the layout lacks the id, and then !! throws here.
        val titleTextView = holder.title!!
        titleTextView.text = curItem.appName

        val imageView = holder.image!!
        imageView.setImageDrawable(curItem.appIcon)

        // Captures this item, so each tap reports the item bound at that moment.
        holder.itemView.clickListener { shareItemClickListener(curItem) }
    }

    /*
       Number of total items in the list
     */
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItem(appName: String?, appIcon: Drawable?) {
        // The short form stores an empty package name instead of null.
        addItem(appName, appIcon, "")
    }

    fun addItem(appName: String?, appIcon: Drawable?, packageName: String?) {
        val newItem = ShareItem(appName, appIcon, packageName)
        items.add(newItem)
        // Every single add redraws the whole list.
        notifyDataSetChanged()
    }

    fun setShareCode(code: String) {
        // currently does nothing with the code
    }

    inner class ShareViewHolder(ItemView: View, val context: Context) : RecyclerView.ViewHolder(ItemView) {
        var title: TextView? = itemView.findViewById(R.id.app_title)
        var image: ImageView? = itemView.findViewById(R.id.app_image)
    }
}
