/*
 * One function class serves as several callbacks for ShareStoryActivity, with callbackType
 * choosing which. Types 0 to 2 expect a UIState and drive the loader from its Loading, Failure or
 * Success state. Type 3 and every other value expect a View, as from a click. Each branch returns
 * Unit.
 */
package app.share2

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking
import com.gartalin.fantaapp.presentation.sections.social.ShareStoryActivity

import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader
import app.util.InstagramSharer
import app.config.TeamSession
import app.ranking3.RankingViewModel
import team.TeamViewModel
import com.gartalin.fantaapp.common.other.LoadingState

import android.view.View

class ShareStoryClickHandler(
    private val activity: ShareStoryActivity,
    private val callbackType: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (callbackType) {
            0 -> {
                // Success here chains to a second request, getMyTeam().
                when (val state = o as UIState<*>) {
                    is LoadingState -> activity.showLoader()
                    is UIState.Failure -> activity.hideLoader()
                    is UIState.Success<*> -> activity.shareViewModel.getMyTeam()
                }
                return Unit
            }
            1 -> {
                // Loading is ignored here, so the loader stays as set by earlier steps.
                when (val state = o as UIState<*>) {
                    is LoadingState -> {}
                    is UIState.Failure -> activity.hideLoader()
                    is UIState.Success<*> -> {
                        activity.hideLoader()
                        // The activity closes only after the request succeeds.
                        activity.finish()
                    }
                }
                return Unit
            }
            2 -> {
                when (val state = o as UIState<*>) {
                    is LoadingState -> activity.showLoader()
                    is UIState.Failure -> activity.hideLoader()
                    is UIState.Success<*> -> {
                        activity.hideLoader()
                        // The success payload must be an InfoTeamRanking, or this cast throws.
                        InstagramSharer.shareStories(activity, true, TeamSession.getTeamName(), state.data as InfoTeamRanking)
                    }
                }
                return Unit
            }
            3 -> {
                (o as View)
                activity.rankingViewModel.getInfoTeamRanking("", TeamSession.getMyTeamId())
                return Unit
            }
            else -> {
                (o as View)
                activity.finish()
                return Unit
            }
        }
    }
}
