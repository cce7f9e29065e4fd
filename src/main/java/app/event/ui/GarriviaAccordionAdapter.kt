/*
 * Binds a list of expandable Garrivia sections, each with a header and a nested list of event
 * rows. Each bind reads the item's isExpanded flag and shows either the nested RecyclerView with a
 * down arrow, or only a right arrow. It then attaches a HeaderClickListener that flips that flag
 * and calls notifyItemChanged for the same position, which runs the bind again. On every bind the
 * nested rows are rebuilt from the item's contentItem through CampaignManager.getGarriviaList and
 * given to a new GarriviaEventAdapter.
 */
package app.event.ui

import accordion.AccordionItemGarrivia
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.CampaignManager
import app.ui.helpers.hide
import app.ui.helpers.show
import app.ui.helpers.tintImageView
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.event.GarriviaEvent

/**
 * items is read by position and never replaced, and the expanded state lives in each item, so it
 * persists across rebinds.
 */
class GarriviaAccordionAdapter(private val items: List<AccordionItemGarrivia>) :
    RecyclerView.Adapter<GarriviaAccordionAdapter.GarriviaAccordionHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarriviaAccordionHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_accordion_garrivia, parent, false)
        return GarriviaAccordionHolder(view, parent.context)
    }

    override fun onBindViewHolder(holder: GarriviaAccordionHolder, position: Int) {
        val item = items[position]
        holder.headerTextView.text = item.headerText
        if (item.isExpanded) {
            holder.contentRecyclerView.show()
            holder.arrowRightIv.hide()
            holder.arrowDownIv.show()
        } else {
            holder.contentRecyclerView.hide()
            holder.arrowRightIv.show()
            holder.arrowDownIv.hide()
        }

        // Arrows are white only when contentItem reports dark mode and black otherwise, including
        // when contentItem is null.
        val tintCollor = if (item.contentItem?.darkMode == true) {
            R.color.white
        } else {
            R.color.black
        }

        holder.arrowDownIv.tintImageView(tintCollor)
        holder.arrowRightIv.tintImageView(tintCollor)

        // Kind 1 selects the AccordionItemGarrivia branch of HeaderClickListener, which casts the
        // adapter back to this class.
        holder.headerContainer.setOnClickListener(
            HeaderClickListener(
                item,
                this@GarriviaAccordionAdapter,
                position,
                1
            )
        )
        holder.contentRecyclerView.apply {
            // A new LinearLayoutManager and a new nested adapter are created on every bind,
            // including each header toggle.
            layoutManager = LinearLayoutManager(holder.contentRecyclerView.context)

            // The list stays empty when contentItem is null; in that case the block below is
            // skipped and no adapter is assigned on this bind.
            var list: List<GarriviaEvent> = ArrayList()

            item.contentItem?.let {
                list =
                    CampaignManager.getGarriviaList(
                        item.contentItem.mapGarriviaEvent.toMutableMap()
                    )
            }

            // toList passes a new list to the nested adapter, so it holds its own copy rather than
            // the one returned above.
            item.contentItem?.let {
                // GarriviaEventAdapter uses garriviaForGp to pick the one row to emphasise,
                // matching it against each team's id.
                list.toList().let { list ->
                    adapter = GarriviaEventAdapter(
                        list,
                        it.didMyTeamParticipated,
                        it.garriviaForGp
                    )
                }

            }
        }
    }

    /**
     * Holds the five views looked up once from item_accordion_garrivia; context is taken from the
     * parent but not read in this file.
     */
    inner class GarriviaAccordionHolder(itemView: View, val context: Context) :
        RecyclerView.ViewHolder(itemView) {
        val headerTextView: TextView = itemView.findViewById(R.id.headerTextView)
        val contentRecyclerView: RecyclerView = itemView.findViewById(R.id.contentRecyclerView)
        val arrowRightIv: ImageView = itemView.findViewById(R.id.arrow_right_iv)
        val arrowDownIv: ImageView = itemView.findViewById(R.id.arrow_down_iv)
        val headerContainer: ConstraintLayout = itemView.findViewById(R.id.header_container)

    }
}
