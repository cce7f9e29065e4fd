/*
 * Callback run against LeagueDashboardFragment2. Kind 0 reloads all leagues; LeagueStateHandler
 * passes this kind to showAddedToLeagueAlert. Any other kind starts CreateTeamActivity for a
 * result.
 */
package league.dashboard

import android.content.Intent
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity

class LeagueNavigationAction(val receiver: LeagueDashboardFragment2, val kind: Int) : () -> Unit {
    override fun invoke() {
        val b = receiver
        when (kind) {
            0 -> b.viewModel.getAllLeagues()
            else -> b.requireActivity().startActivityForResult(
                Intent(b.activity, CreateTeamActivity::class.java),
                2,
            )
        }
    }
}
