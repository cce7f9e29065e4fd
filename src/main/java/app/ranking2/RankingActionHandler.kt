/*
 * Routes ranking screen events to a RankingFragment, with one instance per event kind fixed by
 * actionId. Click actions show or hide the bottom sheet, open RankingActivity or show the gift
 * alert. Observer actions turn UIState updates into loader, ranking and alert changes. Action 0
 * asks the view model for a campaign's ranking, and action 6 turns a successful state into a
 * general ranking request.
 */
package app.ranking2

import android.content.Intent
import android.view.View
import app.ui.helpers.hide
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import app.util.AlertDialogs
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.presentation.sections.ranking.activity.RankingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Handles the ranking screen's clicks and state updates; actionId selects which one.
class RankingActionHandler(private val fragment: RankingFragment, private val actionId: Int) : (Any?) -> Unit {

    /**
     * The type of data depends on actionId. Action 0 expects a Campaign, and 5, 6 and any other id
     * expect a UIState; a different type throws ClassCastException. Actions 1 to 4 ignore data.
     */
    override fun invoke(data: Any?) {
        when (actionId) {
            0 -> {
                // A null or non-Campaign value throws here, before any request is made.
                val campaign = data as Campaign
                fragment.rankingViewModel.getRankingByCampaign(campaign.id)
            }
            1 -> {
                val behavior = fragment.bottomSheetBehavior
                val bottomSheetLayoutId = fragment.binding.bottomSheetLayoutId
                // With no behavior, the background is left as it is too.
                if (behavior != null) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    bottomSheetLayoutId.bottomsheetBackground.hide()
                }
            }
            2 -> {
                val intent = Intent(fragment.context, RankingActivity::class.java).apply {
                    // The fragment's current title text goes to RankingActivity under the key
                    // title.
                    putExtra("title", fragment.binding.titleTv.text)
                }
                fragment.startActivity(intent)
            }
            3 -> {
                fragment.showGiftAlert()
            }
            4 -> {
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                fragment.binding.bottomSheetLayoutId.bottomsheetBackground.visibility = View.VISIBLE
            }
            5 -> {
                // A state that is not loading, success or failure does nothing.
                when (data as UIState<*>) {
                    is LoadingState -> fragment.showLoader()
                    is UIState.Success<*> -> {
                        fragment.hideLoader()

                        // On success the ranking is shown and the sheet is hidden, the same close
                        // as action 1.
                        fragment.showRanking()

                        val behavior = fragment.bottomSheetBehavior
                        val bottomSheetLayoutId = fragment.binding.bottomSheetLayoutId
                        if (behavior != null) {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                            bottomSheetLayoutId.bottomsheetBackground.hide()
                        }
                    }
                    is UIState.Failure -> {
                        fragment.hideLoader()
                        // This failure path shows a fixed message and does not use the error
                        // carried by the state.
                        AlertDialogs.showCustomAlertWithAnimation(
                            fragment.requireActivity(),
                            bodyRes = R.string.label_event_not_started_ranking_started_event,
                            continueRes = R.string.button_ok
                        ).show()
                    }
                }
            }
            6 -> {
                // Success shows nothing by itself and does not hide the loader. It only calls
                // getGeneralRanking.
                when (val state = data as UIState<*>) {
                    is LoadingState -> fragment.showLoader()
                    is UIState.Success<*> -> fragment.rankingViewModel.getGeneralRanking()
                    is UIState.Failure -> {
                        fragment.hideLoader()
                        // Unlike action 5, this failure alert passes on the state's error.
                        fragment.showApiErrorAlert(
                            state.error,
                            errorType = R.string.home_alert_api_error_description
                        )
                    }
                }
            }

            else -> {
                // Loading is ignored, while success and failure alike hide the loader and build
                // the bottom sheet.
                when (data as UIState<*>) {
                    is LoadingState -> {}
                    else -> {
                        fragment.hideLoader()
                        fragment.setupBottomSheet()
                    }
                }
            }
        }
    }
}
