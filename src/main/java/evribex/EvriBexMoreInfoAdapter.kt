/*
 * Shows a ranked list of teams, one row per Model, with the position followed by a degree sign,
 * the team name and a team icon set up from the colors string. The list comes from the
 * constructor, and the item count, ids and view types all come from row positions.
 */
package evribex

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent
import android.view.LayoutInflater

class EvriBexMoreInfoAdapter(val teamList: List<Model>) : RecyclerView.Adapter<EvriBexMoreInfoAdapter.InvitedViewHolder>() {

    data class Model(
        val position: Int,
        val name: String,
        val colors: String
    )

    companion object {
        const val TAG = "EvriBexMoreInfoAdapter"
    }

    private val pendingItems = arrayListOf<Model>()

    override fun getItemCount(): Int = teamList.size

    /**
     * The id is the row index, so it follows the order of the rows rather than the team shown in
     * them.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type, so a holder is only reused for the same row index.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitedViewHolder =
        InvitedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bring_a_friend_invited, parent, false), parent.context)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        pendingItems.clear()
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: InvitedViewHolder, position: Int) {
        val team = teamList[position]
        // For example, position 3 is shown as "3°".
        holder.positionTv.text = team.position.toString() + "\u00b0"
        holder.teamNameTv.text = team.name
        holder.teamNameIcon.setupTeamIconComponent(team.colors)
    }

    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class InvitedViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        val positionTv: TextView = itemView.findViewById(R.id.position_tv)
        val teamNameTv: TextView = itemView.findViewById(R.id.team_tv)
        val teamNameIcon: TeamIconComponent = itemView.findViewById(R.id.profile_iv_custom)
    }
}
