/*
 * Shows league entries in a RecyclerView and hands the tapped entry to the supplied action.
 * Entries with an id are drawn with their name and their colour string as tint, plus showCrown for
 * admins. Entries without an id are empty slots, and only locked ones get showLocked. getList
 * returns the backing list itself, so any change made through it must be followed by a notify
 * call.
 */
package leagues

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.clickListener
import app.ui.helpers.show
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.components.league.LeagueComponent

class LeaguesAdapter(
    private val items: MutableList<LeagueModel>,
    val action: (LeagueModel) -> Unit
) : RecyclerView.Adapter<LeaguesAdapter.LeagueViewHolder>() {

    companion object {
        const val TAG = "LeaguesAdapter"
    }

    inner class LeagueViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {

        val leagueComponent: LeagueComponent = itemView.findViewById(R.id.league_component)
        val leagueName: TextView = itemView.findViewById(R.id.league_name)

    }

    data class LeagueModel(
        var id: String = "",
        var name: String = "",
        var color: String = "",
        var isAdmin: Boolean = false,
        var isLocked: Boolean = false
    ) {
        override fun toString(): String =
            "Model(id=$id, name=$name, color=$color, isAdmin=$isAdmin, isLocked=$isLocked)"
    }

    fun getList(): MutableList<LeagueModel> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids are positions, so they stay tied to an entry only while the list order does not change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Using the position as view type keeps a holder bound to one row only, so the crown or locked
     * state set for one entry never carries over to another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueViewHolder {
        return LeagueViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_league, parent, false),
            parent.context
        )
    }

    override fun onBindViewHolder(holder: LeagueViewHolder, position: Int) {
        with(items[position]) {
            holder.itemView.clickListener { action(this) }
            // An entry without an id is an empty slot, which may be locked
            if (id.isNotEmpty()) {
                holder.leagueComponent.hideAdd()
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse
                // (for example "#FF0000" parses), so every entry with an id needs a valid colour.
                holder.leagueComponent.setBackgroundTint(Color.parseColor(color))
                holder.leagueComponent.setAlphaValue(1f)
                holder.leagueName.show()
                holder.leagueName.text = name
                holder.leagueName.setTextColor(Color.parseColor(color))
                if (isAdmin) holder.leagueComponent.showCrown()
            } else if (isLocked) {
                holder.leagueComponent.hideAdd()
                holder.leagueComponent.showLocked()
            }
        }
    }

}
