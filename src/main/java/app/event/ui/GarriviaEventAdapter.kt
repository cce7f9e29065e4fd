/*
 * Shows one event's team standings as rows of position, team name and points. Each bind first
 * writes the three texts. If the user's team took part, it then restyles the row whose id matches
 * garriviaForGp. Finally it sets the bottom padding so that only the last row gets extra space.
 * The list and both flags are fixed at construction, and GarriviaAccordionAdapter builds a new
 * instance each time it binds a section.
 */
package app.event.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.event.GarriviaEvent

/**
 * Rows of team results for one event. When didMyTeamParticipated is true, the row whose id equals
 * garriviaForGp gets full alpha and a medium font.
 */
class GarriviaEventAdapter(
    val list: List<GarriviaEvent>,
    private val didMyTeamParticipated: Boolean,
    private val garriviaForGp: String?,
) :
    RecyclerView.Adapter<GarriviaEventAdapter.GarriviaEventHolder>() {

    /**
     * Row count equals the size of the list passed in; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids are plain positions, so they identify a slot rather than a team.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // One view type per position, so rows never share a recycled holder.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * viewType is ignored here; every position inflates the same item_event_garrivia layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarriviaEventHolder {
        return GarriviaEventHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_event_garrivia, parent, false),
            context = parent.context
        )
    }

    /**
     * On bind view holder.
     *
     * @param holder   holder
     * @param position position
     */
    override fun onBindViewHolder(holder: GarriviaEventHolder, position: Int) {

        val garrivia = this.list[position]
        // Position gets a degree sign suffix, e.g. 3 becomes "3°".
        holder.position.text = "${garrivia.position}°"
        holder.garrivia.text = garrivia.name
        holder.points.text = garrivia.point.toString()


        // When this is false, no row gets the emphasis styling on this bind.
        if(didMyTeamParticipated){

            for (item in this.list) {
                // A null garriviaForGp never matches, so no row is emphasised.
                if (garriviaForGp != null && garriviaForGp == garrivia.id) {
                    holder.position.alpha = 1f
                    holder.points.alpha = 1f
                    holder.garrivia.alpha = 1f
                    // Fonts are loaded through ResourcesCompat using the context stored in the
                    // holder.
                    holder.position.typeface =
                        ResourcesCompat.getFont(holder.context, R.font.gothamrnd_medium)
                    holder.garrivia.typeface =
                        ResourcesCompat.getFont(holder.context, R.font.gothamrnd_medium)
                    holder.points.typeface =
                        ResourcesCompat.getFont(holder.context, R.font.gothamrnd_medium)
                }
            }
        }

        // The last row gets 100 pixels of bottom padding; for example, with 5 rows only position 4
        // gets it. Every other row is set back to 0 explicitly, so a holder that is bound again
        // ends up with the right value.
        if(position == this.list.size - 1) {
            holder.container.setPadding(holder.container.paddingLeft,holder.container.paddingTop,holder.container.paddingRight,100)
        } else {
            holder.container.setPadding(holder.container.paddingLeft,holder.container.paddingTop,holder.container.paddingRight,0)
        }


    }

    /**
     * Looks up the four views once per holder; context is kept for font loading during binding.
     */
    inner class GarriviaEventHolder(ItemView: View, val context: Context) :
        RecyclerView.ViewHolder(ItemView) {
        val position: TextView
        val garrivia: TextView
        val points: TextView
        val container: ConstraintLayout



        init {
            position = itemView.findViewById(R.id.position_tv)
            garrivia = itemView.findViewById(R.id.garrivia_tv)
            points = itemView.findViewById(R.id.points_tv)
            container = itemView.findViewById(R.id.container)
        }
    }

    companion object {
        /** The Constant TAG.  */
        const val TAG = "EventEndedAdapter"
    }
}
