/*
 * Handles team detail events chosen by the id fixed at construction: 0 and 1 receive UI states, 2
 * closes the screen, and any other id receives a selected Campaign. The Campaign branch sets
 * campaignId before requesting that campaign's ranking. Branch 0's success uses campaignId and
 * teamId to request team info, and branch 1 stores that info and rebinds the details. A null or
 * unlisted state throws NoWhenBranchMatchedException.
 */
package app.ranking

import android.view.View
import com.gartalin.fantaapp.common.other.LoadingState
import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking
import com.gartalin.fantaapp.presentation.sections.ranking.activity.TeamDetailActivity

class TeamDetailActionHandler(private val activity: TeamDetailActivity, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> { p1 as UIState<*>?
                with(TeamDetailActivity.Companion) {
                    when (p1) {
                        is LoadingState -> {
                            activity.showLoader()
                        }
                        is UIState.Failure -> {
                            activity.hideLoader()
                        }
                        is UIState.Success<*> -> {
                            // The loader stays visible after this success; branch 1 hides it when
                            // the team info request finishes.
                            activity.viewModel.getInfoTeamRanking(activity.campaignId, activity.teamId)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            1 -> { p1 as UIState<*>?
                with(TeamDetailActivity.Companion) {
                    when (p1) {
                        is LoadingState -> {}
                        is UIState.Failure -> {
                            // Loading is ignored in this branch. On failure the stored team is
                            // cleared before rebinding, so bindTeamDetails does not show an
                            // earlier team.
                            activity.hideLoader()
                            activity.selectedInfoTeam = null
                            activity.bindTeamDetails()
                        }
                        is UIState.Success<*> -> {
                            activity.hideLoader()
                            // Non-null data of another type throws ClassCastException at this
                            // cast.
                            activity.selectedInfoTeam = p1.data as InfoTeamRanking?
                            activity.bindTeamDetails()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            2 -> { p1 as View?
                with(TeamDetailActivity.Companion) {
                    activity.finish()
                }
            }
            else -> { p1 as Campaign
                with(TeamDetailActivity.Companion) {
                    // campaignId is set before the request, so a later branch 0 success reads the
                    // new campaign.
                    activity.campaignId = p1.id
                    activity.viewModel.getRankingByCampaign(p1.id)
                }
            }
        }
    }
}
