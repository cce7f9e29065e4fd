/*
 * Lists pilots for a results upload, one row each, showing the rank, the pilot's note and a
 * spinner of FinishStatus names preselected from the model's reward tag. Binding writes the row
 * index back into the pilot's position, so after moveItem and the rebind it triggers, each pilot's
 * stored position matches its row.
 */
package upload.results

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.domain.action.FinishStatus
import app.ui.binding.UploadResultsItemBinding
import com.gartalin.fantaapp.data.remote.dto.uploadResults.UploadResultsPilot
import java.util.Collections

class UploadResultsAdapter (private val items: MutableList<UploadResultsModel>)
    : RecyclerView.Adapter<UploadResultsAdapter.UploadResultsViewHolder>() {

    companion object {
        const val TAG = "UploadResultsAdapter"
    }

    fun getList(): MutableList<UploadResultsModel> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadResultsViewHolder {
        return UploadResultsViewHolder(
            binding = UploadResultsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Only the two entries trade places. For neighbouring rows this is the same as moving one
        // item by one place: swap(items, 2, 3) turns [A, B, C, D] into [A, B, D, C].
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // Every row is rebound because rank text and pilot positions come from adapter positions,
        // which the swap changed.
        notifyItemRangeChanged(0, items.size)
    }

    override fun onBindViewHolder(holder: UploadResultsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    data class UploadResultsModel(
        val pilot: UploadResultsPilot,
        var rewardTag: String
    ) {
        override fun toString(): String = "Model(pilot=$pilot, rewardTag=$rewardTag)"
    }

    inner class UploadResultsViewHolder(
        val binding: UploadResultsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Bind data to views
        fun bind(model: UploadResultsModel, position: Int) {
            with(binding) {
                // Set position
                indexTv.text = "${position + 1}"
                model.pilot.position = position
                // Set the pilot's note
                textTv.text = model.pilot.note
                val rewardTags = FinishStatus.entries.map { it.name }
                rewardTagSpinner.adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_item,
                    rewardTags
                ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

                // rewardTag must exactly match a FinishStatus name to be found by indexOf and
                // preselected.
                rewardTagSpinner.setSelection(rewardTags.indexOf(model.rewardTag))
                rewardTagSpinner.onItemSelectedListener = RewardTagSelectionListener(rewardTags, model)
            }
        }

    }

}
