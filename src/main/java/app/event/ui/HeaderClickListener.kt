package app.event.ui

import accordion.AccordionItem
import accordion.AccordionItemGarrivia
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Toggles one accordion header's expanded flag and rebinds only that row. Kind 0 expects an
 * AccordionItem in a ParticipantAccordionAdapter. Any other kind expects an AccordionItemGarrivia
 * in a GarriviaAccordionAdapter. A mismatch throws ClassCastException.
 */
class HeaderClickListener(
    private val item: Any,
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val casted = item as AccordionItem
                casted.isExpanded = !casted.isExpanded
                val adapterCasted = adapter as ParticipantAccordionAdapter
                adapterCasted.notifyItemChanged(position)
            }

            else -> {
                val casted = item as AccordionItemGarrivia
                casted.isExpanded = !casted.isExpanded
                val adapterCasted = adapter as GarriviaAccordionAdapter
                adapterCasted.notifyItemChanged(position)
            }
        }
    }
}
