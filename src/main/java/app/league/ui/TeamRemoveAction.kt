/*
 * Runs when the swipe dialog is confirmed. It reads the swiped team at the holder's current
 * position, records that position in selectedPosition, then asks the view model to remove the team
 * from the league.
 */
package app.league.ui

import androidx.recyclerview.widget.RecyclerView
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueDetailInfoActivity

internal class TeamRemoveAction(
    private val activity: LeagueDetailInfoActivity,
    private val viewHolder: RecyclerView.ViewHolder
) : Function0<Unit> {
    override fun invoke() {
        val model = activity.adapter.getModelByPosition(viewHolder.absoluteAdapterPosition)
        // Stored before the request, so the observer of the removal state knows which row to
        // delete or restore.
        activity.selectedPosition = viewHolder.absoluteAdapterPosition
        activity.viewModel.removeFromLeague(activity.leagueId, model.teamId)
    }
}
