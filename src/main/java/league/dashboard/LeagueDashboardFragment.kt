/*
 * Shows one league's details. The league id and admin flag travel in the argument bundle, handlers
 * are wired in initViews, and each resume asks LeagueViewModel for that league, so results reach
 * the observers attached earlier.
 */
package league.dashboard

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.share.BindingFragment
import app.ui.binding.LeagueDetailAllBinding
import com.gartalin.fantaapp.domain.model.league.LeagueDetailModel
import app.ui.helpers.clickListener
import app.league2.LeagueViewModel
import app.ranking3.RankingViewModel

/**
 * Loads the league named in the arguments and routes view clicks and LiveData updates to
 * LeagueDetailClickHandler, which is told apart by its kind number.
 */
class LeagueDashboardFragment :
    BindingFragment<LeagueDetailAllBinding>(LeagueDetailAllBinding::inflate) {

    companion object {
        const val TAG = "LeagueDashboardFragment"

        @JvmStatic
        fun newInstance(idLeague: String, isAdmin: Boolean) =
            LeagueDashboardFragment().apply {
                // The keys idLeague and isAdmin must match the ones read back in onResume.
                arguments = Bundle().apply {
                    putString("idLeague", idLeague)
                    putBoolean("isAdmin", isAdmin)
                }
            }
    }

    var isAdmin = false
    var leagueDetail = LeagueDetailModel()
    var idLeague: String = ""
    var limitExceeded = ""
    var leagueAlreadyAdded = ""

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment instance.
     */
    val leagueViewModel: LeagueViewModel by viewModels()
    val teamRankingViewModel: RankingViewModel by viewModels()

    override fun initViews() {
        binding.infoLeague.clickListener(LeagueDetailClickHandler(this, 0))
        binding.backIv.clickListener(LeagueDetailClickHandler(this, 1))
        // Observing with viewLifecycleOwner detaches these observers when the fragment's view is
        // destroyed.
        leagueViewModel.getSingleLeague.observe(viewLifecycleOwner, FunctionObserver2(LeagueDetailClickHandler(this, 2)))
        teamRankingViewModel.getInfoTeamRanking.observe(viewLifecycleOwner, FunctionObserver2(LeagueDetailClickHandler(this, 3)))
    }

    override fun onResume() {
        super.onResume()
        // Arguments are read here rather than at creation, so the league is requested again every
        // time the fragment returns to the foreground.
        idLeague = arguments?.getString("idLeague").toString()
        // Falls back to false both when the bundle is missing and, through getBoolean's default,
        // when the key is absent.
        isAdmin = arguments?.getBoolean("isAdmin") ?: false
        leagueViewModel.getSingleLeague(idLeague)
    }
}
