/*
 * Shows pilots as cards and marks the ones the user picked for the podium. A mutable picked list,
 * seeded from ParticipantManager, is compared with the row's pilot at each bind to choose a gold,
 * silver or bronze style. removeModelBy shrinks that list, reports it to itemClickListener and
 * redraws every row.
 */
package app.jalvovia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.ParticipantManager
import app.home.adapter.ActionLambda
import androidx.core.content.ContextCompat
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.loadImageWithTransformation
import app.ui.helpers.show
import com.aloiadavide.fonefantasy.R

class JalvoViaAdapter(
    private val pilots: List<PodiumPilot>,
    private val clickable: Boolean,
    val itemClickListener: (MutableList<PodiumPilot>, Boolean) -> Unit,
) : RecyclerView.Adapter<JalvoViaAdapter.PodiumViewHolder>() {

    /**
     * Keeps the parent's context so that binding can look up colours.
     */
    class PodiumViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name_tv)
        val images: ImageView = itemView.findViewById(R.id.card_bg)
        val positionPodium: ImageView = itemView.findViewById(R.id.podium_position)
        val containerLl: ConstraintLayout = itemView.findViewById(R.id.container_info)
        val context = context
    }

    class PodiumPilot(
        val id: String,
        val pilotName: String,
        val pictureUrl: String
    )

    companion object {
        const val TAG = "JalvoViaAdapter"
    }

    var podiumPilots: MutableList<PodiumPilot> = ArrayList()

    init {
        // The saved guess starts the picked list; picks and removals change this copy only.
        podiumPilots = ParticipantManager.getPodiumPilots().toMutableList()
    }

    override fun getItemCount(): Int {
        return pilots.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position. The
     * position also serves as the item id.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodiumViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_guess_the_podium, parent, false)
        return PodiumViewHolder(v, parent.context)
    }

    /**
     * remove relies on equals, which PodiumPilot does not override, so only that same instance is
     * removed. The listener gets the live list, not a copy. A full refresh follows because later
     * picks move up one place.
     */
    fun removeModelBy(model: PodiumPilot) {
        podiumPilots.remove(model)
        itemClickListener.invoke(podiumPilots, false)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PodiumViewHolder, position: Int) {
        val data = pilots[position]
        holder.itemView.clickListener(ActionLambda(4, this, data))
        // This is set after the listener is attached, so this flag decides whether the row is
        // clickable.
        holder.itemView.isClickable = clickable

        // The first three picked pilots get a podium badge and a matching background colour.
        if (podiumPilots.size > 0 && data == podiumPilots[0]) {
            holder.positionPodium.setBackgroundResource(R.drawable.ic_podium_gold)
            holder.positionPodium.show()
            val gold = ContextCompat.getColor(
                holder.context, R.color.guess_gold
            )
            holder.containerLl.setBackgroundColor(gold)
        } else if (podiumPilots.size > 1 && data == podiumPilots[1]) {
            holder.positionPodium.setBackgroundResource(R.drawable.ic_podium_silver)
            holder.positionPodium.show()
            val silver = ContextCompat.getColor(
                holder.context, R.color.guess_silver
            )
            holder.containerLl.setBackgroundColor(silver)
        } else if (podiumPilots.size > 2 && data == podiumPilots[2]) {
            holder.positionPodium.setBackgroundResource(R.drawable.ic_podium_bronze)
            val bronzo = ContextCompat.getColor(
                holder.context, R.color.guess_bronzo
            )
            holder.containerLl.setBackgroundColor(bronzo)
            holder.positionPodium.show()
        } else {
            // Resets the badge and colour so a rebound row drops any podium style from an earlier
            // pick.
            val primary =
                ContextCompat.getColor(holder.context, R.color.app_fantasy_dark)
            holder.positionPodium.hide()
            holder.containerLl.setBackgroundColor(primary)
        }

        holder.name.text = data.pilotName

        val image = holder.images
        val src = data.pictureUrl

        image.loadImageWithTransformation(src)
    }
}
