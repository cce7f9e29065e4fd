/*
 * Handles the league dashboard's callbacks in one function object whose kind picks the branch;
 * each branch casts the value to the type it expects and throws ClassCastException otherwise. Kind
 * 0 opens the info or share screen for a view click, kind 1 returns to the league dashboard, kind
 * 2 renders a league detail state into the owner's binding, and kind 3 opens team detail from a
 * team ranking state. Any other kind treats the value as a ranking row. Kind 2 installs such
 * handlers with kind 4 on its list, and the id and team name they store are what kind 3 later puts
 * into its extras.
 */
package league.dashboard

import com.gartalin.fantaapp.common.other.LoadingState
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.config.LeagueState
import app.config.RankingManager
import app.ranking4.DetailRankingAdapter
import app.ui.helpers.applyBouncingEffect
import app.ui.helpers.hideLoader
import app.ui.helpers.invisible
import app.ui.helpers.show
import app.ui.helpers.showApiErrorAlert
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.domain.model.league.LeagueDetailModel
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueDetailInfoActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueShareActivity
import com.gartalin.fantaapp.presentation.sections.ranking.activity.TeamDetailActivity
import com.google.gson.Gson

class LeagueDetailClickHandler(
    private val owner: LeagueDashboardFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View
                val bundle = Bundle()
                // Admins go to the info screen, which also receives the owner team id; other
                // members go to the share screen. Both receive the name, the id and the isAdmin
                // flag.
                if (owner.isAdmin) {
                    bundle.putBoolean("isAdmin", owner.isAdmin)
                    bundle.putString("nameLeague", owner.leagueDetail.name)
                    bundle.putString("idLeague", owner.leagueDetail.idLeague)
                    bundle.putString("ownerTeamId", owner.leagueDetail.ownerTeamId)
                    LeagueDetailInfoActivity.start(owner.requireActivity(), extras = bundle)
                } else {
                    bundle.putString("nameLeague", owner.leagueDetail.name)
                    bundle.putString("idLeague", owner.leagueDetail.idLeague)
                    bundle.putBoolean("isAdmin", owner.isAdmin)
                    LeagueShareActivity.start(owner.requireActivity(), extras = bundle)
                }
            }
            // Needs the owner to be attached to a MainActivity, because the activity is cast
            // directly.
            1 -> {
                value as View

// Obter a referência da atividade
                val activity = owner.activity

                (activity as MainActivity).goToDashboardLeague()

            }
            2 -> {
                value as UIState<*>
                // A loading state changes nothing, and a failure only shows the API error alert,
                // so the previous header and list stay as they were.
                when (value) {
                    is UIState.Success<*> -> {
                        val leagueDetail = value.data as LeagueDetailModel
                        // Stored on the owner before the views are filled, so later kind 0 clicks
                        // read this league's name and id.
                        owner.leagueDetail = leagueDetail

                        owner.binding.myTeamName.text = owner.leagueDetail.name
                        owner.binding.infoLeague.visibility = View.VISIBLE
                        if (owner.isAdmin) {
                            // mostrar icone de coroa
                            owner.binding.leagueIv.showCrown()
                        }

                        owner.binding.leagueIv.setBackgroundTint(Color.parseColor(leagueDetail.color))
                        owner.binding.membersTv.text = owner.getString(
                            R.string.league_detail_members,
                            leagueDetail.ranking.size.toString()
                        )

                        // First place is always shown, and it keeps its current image when the URL
                        // is empty. Second and third appear only when the ranking has more than
                        // one or two entries, so with two teams the third slot turns invisible.
                        owner.binding.podiumFirstIv.show()
                        if (leagueDetail.ranking[0].pictureUrl.isNotEmpty()) {
                            owner.binding.podiumFirstIv.setupTeamIconComponent(leagueDetail.ranking[0].pictureUrl)
                        }

                        if (leagueDetail.ranking.size > 1) {
                            owner.binding.podiumSecondIv.show()
                            owner.binding.podiumSecondIv.setupTeamIconComponent(leagueDetail.ranking[1].pictureUrl)
                        } else {
                            owner.binding.podiumSecondIv.invisible()
                        }

                        if (leagueDetail.ranking.size > 2) {
                            owner.binding.podiumThirdIv.show()
                            owner.binding.podiumThirdIv.setupTeamIconComponent(leagueDetail.ranking[2].pictureUrl)
                        } else {
                            owner.binding.podiumThirdIv.invisible()
                        }

                        owner.binding.recyclerview.layoutManager =
                            androidx.recyclerview.widget.LinearLayoutManager(owner.activity)
                        // The list is fed from LeagueState.getRankingLeague(), and each row click
                        // comes back to this handler as kind 4.
                        owner.binding.recyclerview.adapter =
                            DetailRankingAdapter(LeagueState.getRankingLeague(), null, itemClickListener = LeagueDetailClickHandler(owner, kind = 4))

                        // apply bouncing effect to the icons
                        owner.binding.podiumFirstIv.applyBouncingEffect(1)
                        owner.binding.podiumSecondIv.applyBouncingEffect(1)
                        owner.binding.podiumThirdIv.applyBouncingEffect(1)
                        owner.binding.leagueIv.setAlphaValue(1f)
                    }

                    is LoadingState -> {
                    }
                    is UIState.Failure -> {
                        owner.showApiErrorAlert(value.error, R.string.home_alert_api_error_description)
                    }
                }
            }
            3 -> {
                value as UIState<*>
                when (value) {
                    is UIState.Success<*> -> {
                        // The loader is hidden on success and on failure but not while loading, so
                        // it stays visible while the request runs.
                        owner.hideLoader()
                        RankingManager.rankingShowed = null
                        val teamRanking = value.data
                        val bundle = Bundle()
                        // The team ranking goes in as Gson JSON; the other two extras are the team
                        // name and id stored by the last ranking row click in the else branch.
                        bundle.putString("PUT_EXTRA_INFO_TEAM", Gson().toJson(teamRanking))
                        bundle.putString("PUT_EXTRA_TEAM_NAME", owner.limitExceeded)
                        bundle.putString("PUT_EXTRA_TEAM_ID", owner.leagueAlreadyAdded)
                        TeamDetailActivity.start(owner.requireActivity(), bundle = bundle)
                    }
                    is LoadingState -> {}
                    is UIState.Failure -> {
                        owner.hideLoader()
                        owner.showApiErrorAlert(value.error, R.string.home_alert_api_error_description)
                    }
                }
            }
            else -> {
                // Saves the tapped row's id in leagueAlreadyAdded and its team name in
                // limitExceeded, then asks the view model for that team's ranking info with an
                // empty first argument.
                value as DetailRankingAdapter.RankingItem2
                owner.leagueAlreadyAdded = value.id
                owner.limitExceeded = value.teamName
                owner.teamRankingViewModel.getInfoTeamRanking("", value.id)
            }
        }
    }
}
