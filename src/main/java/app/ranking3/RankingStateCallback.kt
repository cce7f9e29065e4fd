/*
 * Routes a repository result to one of three LiveData fields of RankingViewModel: selector 0 goes
 * to rankingByCampaign, 1 to generalRanking, and any other value to infoTeamRanking.
 */
package app.ranking3

import app.config.RankingManager
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.ranking.Ranking

// Forwards a repository result to the LiveData picked by selector.
class RankingStateCallback(
    private val owner: RankingViewModel,
    private val selector: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // A null or non-UIState result makes this cast throw.
        val state = result as UIState<*>
        when (selector) {
            0 -> {
                if (state is UIState.Success) {
                    // Only a successful campaign ranking replaces the shown ranking; loading or
                    // error states leave it unchanged.
                    RankingManager.rankingShowed = state.data as Ranking
                }
                owner.rankingByCampaign.value = state
            }
            1 -> owner.generalRanking.value = state
            else -> owner.infoTeamRanking.value = state
        }
    }
}
