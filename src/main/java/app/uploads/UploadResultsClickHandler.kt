/*
 * One ResultCallback serving several actions of UploadResultsActivity, chosen by kind: 1 finishes
 * the activity, 2 uploads the adapter's list under the id from
 * CampaignManager.getLastEventOrInProgressId(), and 0 reacts to a UIState by toggling the loader,
 * toasting and finishing on success. Every path returns Unit.
 */
package app.uploads

import app.config.CampaignManager
import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader
import app.ui.helpers.toast
import app.callback.ResultCallback
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.admin.sections.uploadresults.activity.UploadResultsActivity
import com.gartalin.fantaapp.common.other.LoadingState

class UploadResultsClickHandler(
    val activity: UploadResultsActivity,
    val kind: Int,
) : ResultCallback {
    override fun invoke(value: Any?): Any {
        when (kind) {
            1 -> {
                activity.finish()
                return Unit
            }
            2 -> {
                val viewModel = activity.viewModel
                viewModel.uploadResults(
                    CampaignManager.getLastEventOrInProgressId(),
                    activity.adapter.getList()
                )
                return Unit
            }
            0 -> {
                // Only kind 0 reads value; it must be a UIState or the cast throws, and a state
                // matching none of the three branches changes nothing.
                when (value as UIState<*>) {
                    is UIState.Success<*> -> {
                        activity.hideLoader()
                        activity.toast(message = "Upload Results SUCCESS!")
                        activity.finish()
                    }

                    is UIState.Failure -> {
                        activity.hideLoader()
                        activity.toast(message = "Upload Results FAILED!")
                    }

                    is LoadingState -> {
                        activity.showLoader()
                    }
                }
                return Unit
            }
        }
        // Kinds other than 0, 1 and 2 reach here and only show a toast.
        activity.toast(message = "TODO history")
        return Unit
    }
}
