/*
 * Handles values observed by a SocialShareActivity, with behavior picked by mode. Mode 0 takes the
 * share target the user chose, stores it on the activity and requests the team ranking; any other
 * mode treats the value as a UI state, toggling the loader and, on success, starting the share
 * with the loaded result.
 */
package app.share

import app.config.TeamSession
import app.share2.ShareItem
import com.gartalin.fantaapp.common.other.LoadingState
import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader
import com.gartalin.fantaapp.common.other.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LeagueStateHandler(val view:SocialShareActivity<*>, val mode:Int) : (Any?) -> Any{

    override fun invoke(p1: Any?): Any {
        when(mode){
            0->{
                val value=(p1 as ShareItem)
                view.shareTarget=value
                view.viewModel3.getInfoTeamRanking("",TeamSession.getMyTeamId())
            }
            else->{
                // A null value reaches the else branch and throws; a value that is not a UIState
                // fails the cast.
                when (val value = p1 as UIState<*>?) {
                    is LoadingState -> {
                        view.showLoader()
                    }
                    is UIState.Failure -> {
                        view.hideLoader()
                    }
                    is UIState.Success<*> -> {
                        view.hideLoader()
                        // shareStory suspends, so it needs a coroutine, on the main thread because
                        // it closes the sheet. GlobalScope is not cancelled when the activity is destroyed.
                        GlobalScope.launch(Dispatchers.Main) {
                            view.shareStory(value)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        return Unit
    }


}
