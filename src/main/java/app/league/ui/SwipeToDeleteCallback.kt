/*
 * Drives left swipes on the league's team list. Rows with no drag flags can only be swiped, and
 * the owner's team row cannot be swiped at all. A swipe opens a confirmation dialog. Confirming
 * runs TeamRemoveAction, whose result comes back to LeagueDetailInfoListener. Cancelling redraws
 * the row in place. onMove keeps the shared ranking list in LeagueState in the same order as the
 * adapter. onChildDraw paints the swipe background and icon under the moving row.
 */
package app.league.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.config.LeagueState
import app.util.AlertDialogs
import androidx.core.content.ContextCompat
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueDetailInfoActivity
import java.util.Collections

// LeagueDetailInfoActivity — swipe a team row to remove it from the league
internal class SwipeToDeleteCallback(
    private val activity: LeagueDetailInfoActivity
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun getSwipeDirs(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
        // The owner's team cannot be swiped away
        if (activity.adapter.getModelByPosition(vh.absoluteAdapterPosition).teamId ==
            activity.ownerTeamId) return 0
        // super returns the LEFT direction given to the constructor, so every other row swipes
        // left only.
        return super.getSwipeDirs(rv, vh)
    }

    override fun onMove(rv: RecyclerView, src: RecyclerView.ViewHolder, dst: RecyclerView.ViewHolder): Boolean {
        val oldPos = src.adapterPosition
        val newPos = dst.adapterPosition
        // Swaps the shared list and the adapter rows together. For example, moving row 2 onto row
        // 4 exchanges those two teams in LeagueState and in the view.
        Collections.swap(LeagueState.getRankingTeamLeague(), oldPos, newPos)
        activity.adapter.notifyItemMoved(oldPos, newPos)
        return true
    }

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        // Nothing is removed here. Removal runs only from the dialog's positive action; cancel
        // redraws the row in its place.
        AlertDialogs.showCustomAlert(
            activity = activity,
            logoRes = R.drawable.standings_delete,
            titleRes = R.string.alert_league_delete_team_title,
            bodyRes = R.string.alert_league_delete_team_description,
            bodyArg = "",
            continueRes = R.string.alert_league_delete_team_positive_button,
            cancelRes = R.string.alert_league_delete_team_negative_button,
            continueCallback = TeamRemoveAction(activity, vh),
            cancelCallback = { activity.adapter.notifyItemChanged(vh.absoluteAdapterPosition) }
        ).show()
    }

    override fun onChildDraw(
        c: Canvas, rv: RecyclerView, vh: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val color = ContextCompat.getColor(activity.applicationContext, R.color.app_fantasy_default_dark)
        // Both swipe sides get the same colour and the same delete icon.
        RecyclerViewSwipeDecorator.Builder(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
            .addSwipeLeftBackgroundColor(color).addSwipeRightBackgroundColor(color)
            .addSwipeLeftActionIcon(R.drawable.ic_delete_notification)
            .addSwipeRightActionIcon(R.drawable.ic_delete_notification)
            .create().decorate()
        // The decorator paints first, and super then shifts the row by dX, so the row is drawn
        // over the painted background and icon.
        super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
    }
}
