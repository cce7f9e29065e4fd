/*
 * Shows one event's participant results as rows of position, full name and points. Each bind fills
 * the texts, and if the user's team took part it emphasises rows whose id appears in
 * participantList. It then applies rewardTag, which gives either a retired marker or, for fast lap
 * or gran slalom, a bonus icon with coloured points. Last come the gradient overlay, the bottom
 * padding of the last row, and in dark mode a black tint on the overlay. All inputs are fixed at
 * construction, and ParticipantAccordionAdapter creates a new instance on each of its binds.
 */
package app.event.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.domain.action.RaceResultType
import app.config.CampaignManager
import app.ui.helpers.hide
import app.ui.helpers.show
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.event.ParticipantEvent
import com.gartalin.fantaapp.data.remote.dto.participant.Participant

/**
 * list supplies one row per entry in order; participantList is only searched by id for emphasis;
 * darkMode only affects the overlay tint.
 */
class ParticipantEventAdapter(private val didMyTeamParticipated : Boolean, private val participantList: List<Participant>, val list: List<ParticipantEvent>,private val darkMode : Boolean) :
    RecyclerView.Adapter<ParticipantEventAdapter.ParticipantEventHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids are plain positions, identifying a slot rather than a participant.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // One view type per position, so rows never share a recycled holder.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * viewType is ignored; every position inflates item_event.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantEventHolder {
        return ParticipantEventHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_event, parent, false),
            context = parent.context
        )
    }


    /**
     * On bind view holder.
     *
     * @param holder   holder
     * @param position position
     */
    override fun onBindViewHolder(holder: ParticipantEventHolder, position: Int) {

        val event = list[position]
        // The points text is point plus reward followed by " FP".
        val points = event.point + event.reward
        // The full name joins name and surname with a single space.
        val fullName: String = event.name + " " + event.surname
        // Position gets a degree sign, e.g. 1 shows as "1°", unless the retired check below
        // overwrites it.
        holder.position.text = event.position.toString() + "°"
        holder.participant.text = fullName
        holder.points.text = "$points FP"


        if(didMyTeamParticipated) {
            // Each participant is compared by id with this row's event. A match sets full alpha on
            // the three texts and the bonus icon, and the medium font on the three texts.
            for (item in this.participantList) {
                if (event.id == item.id) {
                    holder.position.alpha = 1f
                    holder.participant.alpha = 1f
                    holder.points.alpha = 1f
                    holder.bonusIv.alpha = 1f
                    holder.position.typeface =
                        ResourcesCompat.getFont(holder.context, R.font.gothamrnd_medium)
                    holder.participant.typeface =
                        ResourcesCompat.getFont(holder.context, R.font.gothamrnd_medium)
                    holder.points.typeface =
                        ResourcesCompat.getFont(holder.context, R.font.gothamrnd_medium)
                }
            }
        }

        // rewardTag is compared with the string form of a RaceResultType value. A retired row
        // shows driverRetired in place of the position and colours the points with
        // app_fantasy_default.
        if (event.rewardTag == RaceResultType.RETIRED.toString()) {
            holder.position.text = driverRetired
            holder.points.setTextColor(ContextCompat.getColor(holder.context, R.color.app_fantasy_default))
        }


        // Fast lap and gran slalom are exclusive branches. Each shows its own bonus icon and
        // points colour at full alpha, and bonusIv is made visible only here.
        if (event.rewardTag == RaceResultType.FAST_LAP.toString()) {
            holder.bonusIv.visibility = View.VISIBLE
            holder.points.alpha = 1f
            holder.bonusIv.setImageResource(R.drawable.ic_chrono)
            holder.points.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.app_fantasy_violet
                )
            )
        } else if (event.rewardTag == RaceResultType.GRAN_SLALOM.toString()) {
            holder.bonusIv.visibility = View.VISIBLE
            holder.points.alpha = 1f
            holder.bonusIv.setImageResource(R.drawable.ic_bonus_slalom)
            holder.points.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.app_fantasy_gold
                )
            )
        }

        // Only the third row (position 2) shows the gradient overlay, and only while
        // CampaignManager.isAdShowed is set.
        if (position == 2 && CampaignManager.isAdShowed) {
            // With 3 or more rows and isAdShowed set, only this overlay marks the cut-off; every
            // other row hides it.
            holder.gradientIv.show()
        } else {
            holder.gradientIv.hide()
        }

        // Bottom padding of 100 pixels goes on the last row only when the list has more than 3
        // rows. For example, 5 rows pad position 4 and a 3-row list pads none. All other rows are
        // set back to 0.
        if (list.count() > 3 && position == list.count() - 1) {
            holder.container.setPadding(
                holder.container.paddingLeft,
                holder.container.paddingTop,
                holder.container.paddingRight,
                100
            )
        } else {
            holder.container.setPadding(
                holder.container.paddingLeft,
                holder.container.paddingTop,
                holder.container.paddingRight,
                0
            )
        }


        // In dark mode the overlay's background is tinted black; otherwise the tint is left as it
        // is.
        if(darkMode)  {
            val effectBackgroundWhite : ColorStateList =
                ColorStateList.valueOf(holder.context.resources.getColor(R.color.black))
            holder.gradientIv.backgroundTintList = effectBackgroundWhite
        }

    }

    /**
     * Looks up the six views once; context serves the font and colour lookups during binding.
     */
    inner class ParticipantEventHolder(ItemView: View, val context: Context) : RecyclerView.ViewHolder(ItemView) {
        val position: TextView
        val participant: TextView
        val points: TextView
        val gradientIv : ImageView
        val bonusIv: ImageView
        val container: ConstraintLayout


        init {
            position = itemView.findViewById(R.id.position_tv)
            participant = itemView.findViewById(R.id.participant_tv)
            points = itemView.findViewById(R.id.points_tv)
            gradientIv = itemView.findViewById(R.id.gradient_effect_iv)
            bonusIv = itemView.findViewById(R.id.bonus)


            container = itemView.findViewById(R.id.container)
        }


    }

    companion object {
        /** The Constant TAG.  */
        const val TAG = "EventEndedAdapter"
        /**
         * Text shown in place of the position for retired rows.
         */
        const val driverRetired = "OUT"
    }
}
