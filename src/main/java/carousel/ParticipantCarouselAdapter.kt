/*
 * Shows a fixed list of Participant objects as carousel cards in a RecyclerView. Each view holder
 * finds its views once when it is created. onBindViewHolder then fills them from the participant
 * at that position: captain badge, picture, full name, short garrivia name and a background tint
 * from ParticipantManager. The list is given in the constructor and is not changed here, so the
 * item count is always its size.
 */
package carousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.ParticipantManager
import app.ui.helpers.hide
import app.ui.helpers.loadImageWithTransformation
import app.ui.helpers.show
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import android.view.LayoutInflater

class ParticipantCarouselAdapter(val mList: List<Participant>) : RecyclerView.Adapter<ParticipantCarouselAdapter.ParticipantViewHolder>() {

    /**
     * The lookups run once per created holder, so rebinding a recycled card does no further
     * findViewById calls.
     */
    class ParticipantViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        val cardBg: ImageView = itemView.findViewById(R.id.card_bg)
        val participantTv: TextView = itemView.findViewById(R.id.participant_tv)
        val descriptionTv: TextView = itemView.findViewById(R.id.participant_description_tv)
        val pointsTv: TextView = itemView.findViewById(R.id.participant_points_tv)
        val participantCaptainIv: ImageView = itemView.findViewById(R.id.partecipant_captain_iv)
        val background: ConstraintLayout = itemView.findViewById(R.id.container_bg)
    }

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder =
        ParticipantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_partecipant, parent, false), parent.context)

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val p = mList[position]
        // Both branches set the badge because holders are recycled; without hide, a card reused
        // from a captain would still show the badge.
        if (p.isCapitan) holder.participantCaptainIv.show() else holder.participantCaptainIv.hide()
        holder.cardBg.loadImageWithTransformation(p.pictureUrl)
        holder.participantTv.text = p.completeName()
        // The points label is hidden on every bind, so a recycled card never shows points.
        holder.pointsTv.hide()
        holder.descriptionTv.text = p.getShortNameGarrivia()
        // The card tint comes from the participant's garrivia and is reapplied on every bind.
        holder.background.backgroundTintList = ParticipantManager.getColorOfGarrivia(p)
    }
}
