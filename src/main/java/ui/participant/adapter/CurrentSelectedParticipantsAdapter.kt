package ui.participant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.config.ParticipantManager
import app.ui.helpers.loadImageWithTransformation
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.participant.Participant

/**
 * Adapter to display the current participants in the team
 */
class CurrentSelectedParticipantsAdapter(
    var list: List<Participant>,
) : RecyclerView.Adapter<CurrentSelectedParticipantsAdapter.CurrentParticipantViewHolder>() {
    /**
     * Get the total count of items in the list
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Get the id of a particular item inside the list
     * @param position : current position of the card
     */
    override fun getItemId(position: Int): Long {
        // The id is the position itself, so it does not follow a participant if the list order
        // changes.
        return position.toLong()
    }

    /**
     * Get the type of item inside the list
     * @param position : current position
     */
    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only reused for the same position
        // and is never rebound to a different row.
        return position
    }

    /**
     * This function is used to update the list in real-time
     */
    fun updateList(updatedList: List<Participant>?) {
        // A null list keeps the current one, but every row is still rebound.
        if (updatedList != null) list = updatedList
        notifyDataSetChanged()
    }

    /**
     * This function populates the UI with the corresponding attributes
     */
    override fun onBindViewHolder(holder: CurrentParticipantViewHolder, p: Int) {
        val model = list[p]
        holder.personIcon.loadImageWithTransformation(model.pictureUrl, 0.90f)
        holder.personIcon.backgroundTintList = ParticipantManager.getColorOfGarrivia(model)
    }

    /**
     * Map the elements of the participants card to the ones inside the layout
     */
    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): CurrentParticipantViewHolder {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_current_selected_partecipant, parent, false)
        return CurrentParticipantViewHolder(view, parent.context)
    }

    /**
     * Class representing the layout on which participants will be displayed
     */
    inner class CurrentParticipantViewHolder(view: View, val context: Context) :
        RecyclerView.ViewHolder(view) {
        /**
         * Show the image of the participant
         */
        val personIcon: ImageView = itemView.findViewById(R.id.participant_image_iv)
    }

    companion object {
        const val TAG = "CurrentSelectedParticipantsAdapter"
    }

}
