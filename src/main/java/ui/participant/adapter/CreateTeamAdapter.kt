package ui.participant.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ParticipantManager
import app.config.TeamSession
import app.home.adapter.ActionLambda
import app.ui.helpers.changeStrokeColorByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.loadImageWithTransformation
import app.ui.helpers.show
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import kotlin.math.abs

/**
 * Adapter to insert the participants used to select to fill the current team
 */
class CreateTeamAdapter(
    val isDarkMode: Boolean,
    val list: List<Participant>,
    private val useCurrentPoints: Boolean = true,
    val onParticipantClick: (Any?) -> Any?,
    val checkTeamSize: Boolean = true,
) : RecyclerView.Adapter<CreateTeamAdapter.ParticipantViewHolder>() {
    // Variables --- Variable Section
    /**
     * Points used to buy participants
     */
    var availablePoints =
        if (useCurrentPoints) TeamSession.getCurrentPoints() else TeamSession.getTotalPoints()

    // Methods --- Methods section
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Get the id of a particular item inside the list
     * @param position : current position of the card
     */
    override fun getItemId(position: Int): Long {
        // The id is the position itself, not an identifier of the participant.
        return position.toLong()
    }

    /**
     * Get the type of item inside the list
     * @param position : current position
     */
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position
    }

    /**
     * Populate the participant value
     * @param holder : instance of the ViewHolder
     * @param position : current position
     */
    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val model = list[position]
        // Binding clears capitan on the list's own Participant object, so a captain flag set on
        // that object does not survive the row being shown.
        model.isCapitan = false
        holder.personNameTv.text = model.completeName()
        holder.personPoints.text = "${model.cost}"
        holder.personIcon.backgroundTintList = ParticipantManager.getColorOfGarrivia(model)
        holder.personIcon.loadImageWithTransformation(model.pictureUrl, 0.95f)
        // Reset on every bind because an earlier bind of this holder may have disabled clicks for
        // an unaffordable participant.
        holder.itemView.isClickable = true
        holder.pilotNumber.text = "#${model.numberParticipant}"
        holder.description1.text = TextFormatter.getHtmlText(
            holder.context.getString(R.string.create_team_pilot_races_win, model.raceWins.toString())
        )
        holder.description2.text = TextFormatter.getHtmlText(
            holder.context.getString(R.string.create_team_pilot_podium, model.racePodiums.toString())
        )
        holder.description3.text = TextFormatter.getHtmlText(
            holder.context.getString(R.string.create_team_pilot_fantapoints, model.fantapoints.toString())
        )
        holder.nationTv.text = model.nationalityName
        holder.nationFlag.text = model.nationalityFlag
        holder.garriviaTv.text = model.getShortNameGarrivia()
        // The listener is rebuilt on each bind so it carries the model and holder of this
        // position.
        holder.itemView.clickListener { ActionLambda(this, model, holder)(it) }
        // The labeled block lets a match return early. That skips the unselected styling, but the
        // cost-performance check below still runs.
        run selection@{
            // Selection is matched by complete name, not by id, so two participants sharing a name
            // both show as selected.
            TeamSession.getCurrentParticipants().forEach { selectedParticipant ->
                if (selectedParticipant.completeName() == model.completeName()) {
                    if (isDarkMode) {
                        holder.itemView.setBackgroundResource(R.drawable.background_pilot_selected)
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.background_pilot_selected_black)
                    }
                    // Selected rows are fully opaque with white text in both themes and are never
                    // dimmed for cost.
                    holder.itemView.isSelected = true
                    holder.description1.setTextColor(Color.WHITE)
                    holder.description2.setTextColor(Color.WHITE)
                    holder.description3.setTextColor(Color.WHITE)
                    holder.pilotNumber.setTextColor(Color.WHITE)
                    holder.pilotNumber.setTextColor(Color.WHITE)
                    holder.nationTv.setTextColor(Color.WHITE)
                    holder.personNameTv.setTextColor(Color.WHITE)
                    holder.garriviaTv.setTextColor(Color.WHITE)
                    holder.itemView.alpha = 1.0f
                    holder.itemView.changeStrokeColorByTheme(true)
                    return@selection
                }
            }
            // Participant is not part of the current team
            if (isDarkMode) {
                holder.personNameTv.setTextColor(Color.WHITE)
                holder.description1.setTextColor(Color.WHITE)
                holder.description2.setTextColor(Color.WHITE)
                holder.description3.setTextColor(Color.WHITE)
                holder.pilotNumber.setTextColor(Color.WHITE)
                holder.pilotNumber.setTextColor(Color.WHITE)
                holder.nationTv.setTextColor(Color.WHITE)
                holder.garriviaTv.setTextColor(Color.WHITE)

                holder.itemView.setBackgroundResource(R.drawable.background_pilot_unselected)
            } else {
                holder.personNameTv.setTextColor(Color.BLACK)
                holder.description1.setTextColor(Color.BLACK)
                holder.description2.setTextColor(Color.BLACK)
                holder.description3.setTextColor(Color.BLACK)
                holder.pilotNumber.setTextColor(Color.BLACK)
                holder.pilotNumber.setTextColor(Color.BLACK)
                holder.nationTv.setTextColor(Color.BLACK)
                holder.garriviaTv.setTextColor(Color.BLACK)

                holder.itemView.setBackgroundResource(R.drawable.background_pilot_unselected_black)
            }
            holder.itemView.isSelected = false
            // Unselected rows are partly faded, and unaffordable ones are faded further below.
            holder.itemView.alpha = 0.7f
            // availablePoints is read from TeamSession when the adapter is built and reset by
            // each participant tap. A cost equal to the budget stays
            // clickable: with 20 points, a cost of 20 can be picked and 21 cannot.
            if (availablePoints < model.cost) {
                holder.itemView.isClickable = false
                holder.itemView.alpha = 0.3f
            }
            holder.itemView.changeStrokeColorByTheme(false)
        }
        // Check cost modification
        if (model.costPerformance != 0) {
            holder.arrowPerformance.show()
            val imageRes = if (model.costPerformance > 0) R.drawable.ic_arrow_circle_up_complete else R.drawable.ic_arrow_circle_down_complete
            holder.performancePoint.text = abs(model.costPerformance).toString()
            holder.arrowPerformance.setImageResource(imageRes)
        } else {
            holder.performancePoint.hide()
            holder.arrowPerformance.hide()
        }
    }

    /**
     * Build the view for the participant
     */
    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): ParticipantViewHolder {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_partecipant, parent, false)
        return ParticipantViewHolder(view, parent.context)
    }

    // Nested Class --- Nested Class Section --- //

    /**
     * Class representing the layout on which participants will be displayed
     */
    inner class ParticipantViewHolder(
        view: View,
        val context: Context
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Name of the participant
         */
        val personNameTv: TextView = itemView.findViewById(R.id.partecipant_tv)

        /**
         * TextView of the points of a participant making up the team
         */
        val personPoints: TextView = itemView.findViewById(R.id.participant_points_tv)

        /**
         * TextView describing the current performance of the participant
         */
        val performancePoint: TextView = itemView.findViewById(R.id.performance_tv)

        /**
         * Image of the participant
         */
        val personIcon: ImageView = itemView.findViewById(R.id.participant_image_iv)

        /**
         * First Statistic of the Participant
         */
        val description1: TextView = itemView.findViewById(R.id.description1_tv)

        /**
         * Second Statistic of the Participant
         */
        val description2: TextView = itemView.findViewById(R.id.description2_tv)

        /**
         * Third Statistic of the Participant
         */
        val description3: TextView = itemView.findViewById(R.id.description3_tv)

        /**
         * TextView representing the garrivia of the participant
         */
        val garriviaTv: TextView = itemView.findViewById(R.id.garriviaTv)

        /**
         * TextView representing the driver number
         */
        val pilotNumber: TextView = itemView.findViewById(R.id.pilot_number)

        /**
         * Imageview representing the performance of a driver
         */
        val arrowPerformance: ImageView = itemView.findViewById(R.id.increase)

        /**
         * TextView representing the nation of the participant
         */
        val nationTv: TextView = itemView.findViewById(R.id.nation_tv)

        /**
         * TextView representing the flag
         */
        val nationFlag: TextView = itemView.findViewById(R.id.nation_flag)
    }

    companion object {
        /**
         * Tag of the class
         */
        const val TAG: String = "CreateTeamAdapter"
    }
    // Nested Class --- Nested Class Section --- //
}
