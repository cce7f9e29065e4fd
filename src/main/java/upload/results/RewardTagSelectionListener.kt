package upload.results

import android.view.View
import android.widget.AdapterView

/** Stores the tag picked in a row's spinner on its model and on the pilot that is uploaded. */
class RewardTagSelectionListener(
    private val rewardTags: List<String>,
    private val model: UploadResultsAdapter.UploadResultsModel
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        model.rewardTag = rewardTags[position]
        model.pilot.rewardTag = rewardTags[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
