/*
 * Binds expandable participant sections, each with a header, a nested list of participant results
 * and an unlock area. An expanded item shows the nested list, and shows the unlock area only when
 * that list has three rows or fewer; a collapsed item hides both. The header gets a
 * HeaderClickListener of kind 0, which flips isExpanded and rebinds the row. Taps on the unlock
 * area go to the caller's itemClickListener. Each bind builds a new ParticipantEventAdapter from
 * the item's contentItem.
 */
package app.event.ui

import accordion.AccordionItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.show
import app.ui.helpers.tintImageView
import com.aloiadavide.fonefantasy.R

/**
 * itemClickListener takes no arguments and its return value is discarded, so the callback gets no
 * indication of which section was tapped.
 */
class ParticipantAccordionAdapter(private val items: List<AccordionItem>, val itemClickListener: () -> Any?) :
    RecyclerView.Adapter<ParticipantAccordionAdapter.ParticipantAccordionHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantAccordionHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_accordion, parent, false)
        return ParticipantAccordionHolder(view, parent.context)
    }

    override fun onBindViewHolder(holder: ParticipantAccordionHolder, position: Int) {
        val item = items[position]
        holder.headerTextView.text = item.headerText
        if (item.isExpanded) {
            holder.contentRecyclerView.show()
            // An expanded item needs a non-null contentItem and list, or the !! throws. With 4 or
            // more rows the unlock area hides; with 3 or fewer, e.g. 3, it shows.
            if (item.contentItem?.list?.count()!! > 3) {
                holder.containerUnlock.hide()
            } else {
                holder.containerUnlock.show()
            }
            holder.arrowRightIv.hide()
            holder.arrowDownIv.show()
        } else {
            holder.contentRecyclerView.hide()
            holder.containerUnlock.hide()
            holder.arrowRightIv.show()
            holder.arrowDownIv.hide()
        }
        // Arrows are white only when darkMode is true; a null contentItem gives black.
        val tintCollor = if (item.contentItem?.darkMode == true) {
            R.color.white
        } else {
            R.color.black
        }

        holder.arrowDownIv.tintImageView(tintCollor)
        holder.arrowRightIv.tintImageView(tintCollor)


        // Kind 0 makes HeaderClickListener cast item to AccordionItem and the adapter to this
        // class.
        holder.headerContainer.setOnClickListener(
            HeaderClickListener(
                item,
                this@ParticipantAccordionAdapter,
                position,
                0
            )
        )

        holder.contentRecyclerView.apply {
            layoutManager = LinearLayoutManager(holder.contentRecyclerView.context)
            // The list is copied into a mutable list here and copied again with toList before it
            // reaches the nested adapter.
            val list = item.contentItem?.list?.toMutableList()

            item.contentItem?.let {
                val didMyTeamParticipated = it.didMyTeamParticipated
                val participantList = it.participantList
                // Throws if contentItem is present but its list is null.
                list!!.toList().let { list ->
                    it.darkMode.let { darkMode ->
                        adapter = ParticipantEventAdapter(
                            didMyTeamParticipated = didMyTeamParticipated,
                            participantList = participantList,
                            list = list,
                            darkMode = darkMode
                        )
                    }
                }
            }
        }

        // The click handler is set on every bind, including collapsed items where the area is
        // hidden.
        holder.containerUnlock.clickListener {
            itemClickListener()
        }
    }

    /**
     * Holds the six views looked up once from item_accordion.
     */
    inner class ParticipantAccordionHolder(itemView: View, val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        val headerTextView: TextView = itemView.findViewById(R.id.headerTextView)
        val contentRecyclerView: RecyclerView = itemView.findViewById(R.id.contentRecyclerView)
        val containerUnlock: ConstraintLayout = itemView.findViewById(R.id.container_unlock)
        val arrowRightIv: ImageView = itemView.findViewById(R.id.arrow_right_iv)
        val arrowDownIv: ImageView = itemView.findViewById(R.id.arrow_down_iv)
        val headerContainer: ConstraintLayout = itemView.findViewById(R.id.header_container)
    }


}
