/*
 * Handles ranking screen events chosen by the id fixed at construction: 0 is a tapped ranking row,
 * 1 closes the screen, and any other id receives team-info UI states. A row tap stores the team's
 * id and name on the activity and requests that team's ranking info. The later success state reads
 * those stored values to open TeamDetailActivity, so the row branch must run before its result
 * arrives. A null or unlisted state throws NoWhenBranchMatchedException.
 */
package app.ranking

import android.os.Bundle
import android.view.View
import app.ranking4.DetailRankingAdapter
import com.gartalin.fantaapp.common.other.LoadingState
import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.ranking.activity.RankingActivity
import com.gartalin.fantaapp.presentation.sections.ranking.activity.TeamDetailActivity
import com.google.gson.Gson

class RankingActionHandler(private val activity: RankingActivity, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> { p1 as DetailRankingAdapter.RankingItem2
                with(RankingActivity.Companion) {
                    activity.savedQuery = p1.id
                    // teamName.toString() gives the text "null" when the name is null.
                    activity.currentQuery = p1.teamName.toString()
                    // The request is skipped for a null or empty id, or when no campaign ranking
                    // is shown; the stored values still change.
                    p1.id?.let { idTeam ->
                        if (idTeam.isNotEmpty() && activity.rankingShowed.rankingForCampaign != null) {
                            activity.viewModel.getInfoTeamRanking(activity.rankingShowed.rankingForCampaign!!, idTeam)
                        }
                    }
                }
            }
            1 -> { p1 as View?
                with(RankingActivity.Companion) {
                    activity.finish()
                }
            }
            else -> { p1 as UIState<*>?
                with(RankingActivity.Companion) {
                    when (p1) {
                        is UIState.Failure -> {
                            activity.hideLoader()
                        }
                        is UIState.Success<*> -> {
                            activity.hideLoader()
                            TeamDetailActivity.start(
                                activity,
                                bundle = Bundle().apply {
                                    // The team info is passed as JSON text that Gson builds from
                                    // the success data, alongside the name and id stored by branch
                                    // 0.
                                    putString("PUT_EXTRA_INFO_TEAM", Gson().toJson(p1.data))
                                    putString("PUT_EXTRA_TEAM_NAME", activity.currentQuery)
                                    putString("PUT_EXTRA_TEAM_ID", activity.savedQuery)
                                }
                            )
                        }
                        is LoadingState -> {
                            activity.showLoader()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
