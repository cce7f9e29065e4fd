/*
 * Shows a team ranking in a RecyclerView, where each row gives the place, team name, points and
 * team icon, and lets the rows be narrowed by team name. The shown list works with a snapshot
 * copied when the adapter is attached: filter rebuilds the shown list from that snapshot and
 * redraws every row. The row whose place matches what RankingManager.getMyPosition reports for
 * ranking is highlighted. Row clicks pass the item to itemClickListener.
 */
package app.ranking4

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.RankingManager
import app.ui.helpers.clickListener
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.ranking.Ranking
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent
import androidx.core.content.ContextCompat.getColor
import java.util.Locale
import app.callback.ResultCallback

class DetailRankingAdapter(
    private val list: MutableList<RankingItem2>,
    private val ranking: Ranking?,
    val darkMode: Boolean = true,
    val itemClickListener: ResultCallback
) : RecyclerView.Adapter<DetailRankingAdapter.RankingViewHolder>() {
    /**
     * Snapshot of list taken in onAttachedToRecyclerView; filter always reads from here, because
     * it clears list itself before refilling it.
     */
    private val allItems = ArrayList<RankingItem2>() // copia originale
    /**
     * Rebuilds list from allItems with a case-insensitive substring match on teamName in the
     * default locale; for example "ju" keeps "Juventus" and drops "Milan", and an empty string
     * restores every snapshot item. The text is not trimmed, so " " keeps only names that contain
     * a space.
     */
    fun  filter(filterText: String) {
        list.clear()
        if (filterText.isEmpty()) {
            list.addAll(allItems)
        } else {
            val lower = filterText.lowercase(Locale.getDefault())
            for (item in allItems) {
                if (item.teamName.lowercase(Locale.getDefault()).contains(lower)) {
                    list.add(item)
                }
            }
        }
        // Whole-list refresh, because any number of rows may have appeared or vanished.
        notifyDataSetChanged()
    }
    /**
     * Row model; position is the ranking place printed in the row, not the adapter index.
     */
    class RankingItem2(val position: Int, val teamName: String, val points: Int, val id: String, val pictureUrl: String )

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every index is its own view type, so RecyclerView only reuses a holder at the index it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Copies list into allItems on each attach, so later filters start from the contents at that
     * moment.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        allItems.clear()
        allItems.addAll(list)
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        val item = list[position]
        // For example, place 3 with 120 points renders as "3°" and "120 FP".
        holder.position.text = item.position.toString() + "°"
        holder.name.text = item.teamName
        holder.points.text = item.points.toString() + " FP"

        holder.teamImageIv.setupTeamIconComponent(item.pictureUrl)

        // With a null ranking no row is highlighted.
        if(ranking != null && item.position == RankingManager.getMyPosition(ranking)) {
            holder.container.isSelected = true
            holder.position.setTextColor(getColor(holder.context, R.color.white))
            holder.name.setTextColor(getColor(holder.context, R.color.white))
            holder.points.setTextColor(getColor(holder.context, R.color.white))


            holder.container.background = ColorDrawable(getColor(holder.context, R.color.app_fantasy_default))
        } else {
            // Holders can be rebound, so the selection and background are reset to the layout's
            // own background here.
            holder.container.isSelected = false
            holder.container.background = holder.defaultBackground
        }


        // The listener is replaced on every bind so a click reports the item bound now, not an
        // earlier one.
        holder.itemView.clickListener {
            itemClickListener(item)
        }

        // Runs after the highlight branch, so the text colors end up white or black by darkMode
        // alone, and the arrow is tinted with the same color.
        if (darkMode) {
            holder.arrowIv.setColorFilter(getColor(holder.context, R.color.white), PorterDuff.Mode.MULTIPLY)
            holder.position.setTextColor(getColor(holder.context, R.color.white))
            holder.name.setTextColor(getColor(holder.context, R.color.white))
            holder.points.setTextColor(getColor(holder.context, R.color.white))
        }
        else {
            holder.arrowIv.setColorFilter(getColor(holder.context, R.color.black), PorterDuff.Mode.MULTIPLY)
            holder.position.setTextColor(getColor(holder.context, R.color.black))
            holder.name.setTextColor(getColor(holder.context, R.color.black))
            holder.points.setTextColor(getColor(holder.context, R.color.black))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_ranking, parent, false)
        return RankingViewHolder(view, parent.context)
    }

    inner class RankingViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        val position: TextView = itemView.findViewById(R.id.position_tv)
        val name: TextView= itemView.findViewById(R.id.team_tv)
        val points: TextView = itemView.findViewById(R.id.points_tv)
        val teamImageIv: TeamIconComponent = itemView.findViewById(R.id.team_image_iv)
        val container: ConstraintLayout = itemView.findViewById(R.id.ranking_container_cl)
        /**
         * Captured before any bind changes it, so unhighlighted rows can get back the layout's own
         * background.
         */
        val defaultBackground: Drawable? = container.background

        val arrowIv: ImageView = itemView.findViewById(R.id.arrow_iv)
    }

    companion object {
        const val TAG = "DetailRankingAdapter"
    }
}
