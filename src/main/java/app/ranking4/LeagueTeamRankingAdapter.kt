/*
 * Shows league team standings in a RecyclerView, one row per TeamRankingItem with place, name and
 * points, and passes a clicked row's item to itemClickListener. The list is shared by reference:
 * getModelByPosition reads from it, and deleteItem removes from it and tells the adapter which row
 * went.
 */
package app.ranking4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.clickListener
import com.aloiadavide.fonefantasy.R
import app.callback.ResultCallback

 class LeagueTeamRankingAdapter(
    private val list: MutableList<TeamRankingItem>,
    val itemClickListener: ResultCallback
) : RecyclerView.Adapter<LeagueTeamRankingAdapter.TeamRankingViewHolder>() {
    /**
     * The fields are mutable, but the adapter is not notified when they change, so edits show only
     * on the next bind.
     */
    class TeamRankingItem(var position: Int, var teamName: String, var points: Int, var teamId: String )

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Indexes the current list; an index outside 0 until itemCount throws
     * IndexOutOfBoundsException.
     */
    fun getModelByPosition(position: Int): TeamRankingItem {
        return list[position]
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The list shrinks before the notification so itemCount already reflects the removal when
     * RecyclerView animates that row out.
     */
    fun deleteItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Each index gets its own view type, so holders are only reused at the same index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: TeamRankingViewHolder, position: Int) {
        val item = list[position]
        holder.position.text = item.position.toString() + "°"
        holder.name.text = item.teamName
        holder.points.text = item.points.toString() + " FP"

        // Rebinding replaces the listener so a click carries the item now at this row.
        holder.itemView.clickListener {
            itemClickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamRankingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_league_team_ranking, parent, false)
        return TeamRankingViewHolder(view, parent.context)
    }

    inner class TeamRankingViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        val position: TextView = itemView.findViewById(R.id.position_tv)
        val name: TextView= itemView.findViewById(R.id.team_tv)
        val points: TextView = itemView.findViewById(R.id.points_tv)
    }

    companion object {
        const val TAG = "LeagueDetailRankingTeamAdapter"
    }
}
