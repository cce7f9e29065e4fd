/*
 * Shows the current team's fanta-point breakdown and opens a detailed ranking screen on request.
 * initViews fills four text views from TeamSession values formatted as HTML, then registers an
 * observer on the RankingViewModel's getInfoTeamRanking result before wiring the button that
 * starts the request. On success the ranking data is serialized to JSON with Gson and placed, with
 * the team name and id, in a Bundle for TeamDetailActivity. Loading states are ignored and
 * failures only hide the loader.
 */
package team.screens

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.config.RankingManager
import app.config.TeamSession
import app.ranking3.RankingViewModel
import app.share.BindingFragment
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hideLoader
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState
import app.ui.binding.FpBinding
import com.gartalin.fantaapp.presentation.sections.ranking.activity.TeamDetailActivity
import com.google.gson.Gson

class TeamDetailFragment : BindingFragment<FpBinding>(FpBindingInflater) {

    private val viewModel: RankingViewModel by viewModels()

    companion object {
        fun newInstance() = TeamDetailFragment()
    }

    override fun initViews() {

        binding.totalFpTv.text =
            TextFormatter.getHtmlText(getString(R.string.show_team_detail_total_fp, TeamSession.getFantaPoints()))

        binding.initialFpTv.text =
            TextFormatter.getHtmlText(getString(R.string.show_team_detail_initial_fp, TeamSession.getInitialFantaPoints()))

        binding.quizTv.text =
            TextFormatter.getHtmlText(getString(R.string.show_team_detail_quiz_points, TeamSession.getFantaQuizFP()))

        binding.tagIgTv.text =
            TextFormatter.getHtmlText(getString(R.string.show_team_detail_IG_points, TeamSession.getInstagramBonus()))

        binding.moreDetailsBtn.changeBackgroundTintByTheme()

        // Tied to viewLifecycleOwner rather than the fragment, so the observer follows the view's
        // lifecycle and is not duplicated when the view is recreated.
        viewModel.getInfoTeamRanking.observe(viewLifecycleOwner) { response ->
            when (response) {
                is LoadingState -> {
                }

                is UIState.Success<*> -> {
                    hideLoader()
                    RankingManager.rankingShowed = null

                    val bundle = Bundle()
                    bundle.putString("PUT_EXTRA_INFO_TEAM", Gson().toJson(response.data))
                    bundle.putString("PUT_EXTRA_TEAM_NAME", TeamSession.getTeamName())
                    bundle.putString("PUT_EXTRA_TEAM_ID", TeamSession.getMyTeamId())
                    TeamDetailActivity.start(requireActivity(), bundle = bundle)
                }

                is UIState.Failure -> {
                    hideLoader()
                }
            }
        }

        binding.moreDetailsBtn.clickListener {
            // Each click issues a fresh request with an empty first argument and the team id; the
            // result reaches the observer above, which then starts TeamDetailActivity.
            viewModel.getInfoTeamRanking("", TeamSession.getMyTeamId())
        }
    }
}
