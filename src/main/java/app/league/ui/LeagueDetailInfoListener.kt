/*
 * One class serves three roles, chosen by kind. Kind 0 closes the detail screen. Kind 1 opens the
 * share screen with the same extras. Any other kind reads value as the UIState of a team removal:
 * Loading shows the loader, Failure redraws the swiped row, and Success deletes it. Both Failure
 * and Success act at the selectedPosition that TeamRemoveAction stored before sending the request.
 */
package app.league.ui

import com.gartalin.fantaapp.common.other.LoadingState
import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueDetailInfoActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueShareActivity

// LeagueDetailInfoActivity — click handlers and observer of the team removal state
internal class LeagueDetailInfoListener(
    private val activity: LeagueDetailInfoActivity,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> activity.finish()
            1 -> LeagueShareActivity.start(activity, extras = activity.extras)
            else -> when (value as UIState<*>) {
                is LoadingState -> activity.showLoader()
                is UIState.Failure -> {
                    activity.hideLoader()
                    // The swiped row comes back, as its team was not removed.
                    if (activity.selectedPosition >= 0) {
                        activity.adapter.notifyItemChanged(activity.selectedPosition)
                    }
                }
                is UIState.Success<*> -> {
                    activity.hideLoader()
                    // A negative selectedPosition means no row is waiting on this result, so
                    // nothing is deleted or redrawn.
                    if (activity.selectedPosition >= 0) {
                        activity.adapter.deleteItem(activity.selectedPosition)
                    }
                    activity.isAdmin = true
                }
            }
        }
    }
}
