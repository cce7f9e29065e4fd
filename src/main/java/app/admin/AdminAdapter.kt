/*
 * Shows each Model of a fixed list as one row of R.layout.item_admin, writing its itemName into
 * text_tv and passing the bound Model to the constructor's clickListener when the row is tapped.
 * Holders are built by inflating the layout without attaching it to the parent, and rows are bound
 * by position in list.
 */
package app.admin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.domain.action.UploadResult
import app.ui.helpers.clickListener
import com.aloiadavide.fonefantasy.R

class AdminAdapter(
    val list: List<Model>,
    val clickListener: (Model) -> Unit,
) : RecyclerView.Adapter<AdminAdapter.ViewHolder>() {

    data class Model(val type: UploadResult, var itemName: String, val clickAction: ((Model) -> Unit)? = null)

    inner class ViewHolder(ItemView: View, val context: Context) : RecyclerView.ViewHolder(ItemView) {
        val textTv: TextView = ItemView.findViewById(R.id.text_tv)
    }

    companion object {
        const val TAG = "AdminAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.item_admin, parent, false).let {
            return ViewHolder(it, parent.context)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        list[index].let { model ->
            holder.textTv.text = model.itemName
            // The listener captures this bind's model, so a recycled holder is re-wired on every
            // bind to the row it now shows.
            holder.itemView.clickListener {
                clickListener.invoke(model)
            }
        }
    }

    /**
     * The id is the position itself, so ids shift when rows are inserted or removed earlier in the
     * list.
     */
    override fun getItemId(index: Int): Long {
        return index.toLong()
    }

}
