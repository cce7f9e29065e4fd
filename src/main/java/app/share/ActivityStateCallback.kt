/*
 * Two function objects tied to a ShareBottomSheet: picking a share option stores it and asks the
 * view model for the user's team ranking, and the state that comes back drives the loader and, on
 * success, hands the state to ShareCoroutine on a background coroutine.
 */
package app.share

import com.gartalin.fantaapp.common.other.LoadingState
import app.config.TeamSession
import app.share2.ShareItem
import com.gartalin.fantaapp.common.other.UIState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader

internal class ShareItemCallback(private val activity: ShareBottomSheet<*>) : (ShareItem) -> Unit {
    override fun invoke(item: ShareItem) {
        // ShareCoroutine reads this stored option later to choose between Instagram, a direct
        // package and the chooser.
        activity.shareOptions = item
        activity.viewModel.getInfoTeamRanking("", TeamSession.getMyTeamId())
    }
}

internal class ActivityStateCallback(private val activity: ShareBottomSheet<*>) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (state) {
            is UIState.Success<*> -> {
                activity.hideLoader()
                GlobalScope.launch {
                    ShareCoroutine(activity, state).run()
                }
            }
            is UIState.Failure -> {
                activity.hideLoader()
            }
            is LoadingState -> {
                activity.showLoader()
            }
        }
    }
}
