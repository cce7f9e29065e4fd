package app.league.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a0_2
import app.config.LeagueState
import app.decorator.SwipeDecorator
import app.util.AlertDialogs
import androidx.core.content.ContextCompat
import app.wrapper.TypedWrapper
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueDetailInfoActivity
import java.util.Collections

// LeagueDetailInfoActivity — swipe a team row to remove it from the league
internal class SwipeToDeleteCallback(
    private val activity: LeagueDetailInfoActivity
) : a0_2() {

    /**
     * A zero result turns swiping off for that row.
     */
    override fun getSwipeDirs(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
        // The owner's team cannot be swiped away
        if (activity.adapter.getModelByPosition(vh.absoluteAdapterPosition).teamId ==
            activity.ownerTeamId) return 0
        return super.getSwipeDirs(rv, vh)
    }

    override fun onMove(rv: RecyclerView, src: RecyclerView.ViewHolder, dst: RecyclerView.ViewHolder): Boolean {
        // Uses adapterPosition, while the other callbacks use absoluteAdapterPosition.
        val oldPos = src.adapterPosition
        val newPos = dst.adapterPosition
        // The shared ranking list and the adapter are updated together so row order matches the
        // data.
        Collections.swap(LeagueState.rankingTeamLeague, oldPos, newPos)
        activity.adapter.notifyItemMoved(oldPos, newPos)
        return true
    }

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        // Nothing is removed here. Removal runs only from the dialog's positive action.
        AlertDialogs.showCustomAlert(
            context = activity,
            imageRaw = R.drawable.standings_delete,
            title = R.string.alert_league_delete_team_title,
            description = R.string.alert_league_delete_team_description,
            descriptionText = "",
            positive = R.string.alert_league_delete_team_positive_button,
            negative = R.string.alert_league_delete_team_negative_button,
            positiveAction = TeamRemoveAction(activity, vh)
        ).show()
    }

    override fun onChildDraw(
        c: Canvas, rv: RecyclerView, vh: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // The decorator paints before the superclass draws.
        val wrapper = TypedWrapper(c, rv, vh, dX, actionState)
        val color = ContextCompat.getColor(activity.applicationContext, R.color.app_fantasy_default_dark)
        val decorator = wrapper.decorator as SwipeDecorator
        // The background and remove colors are the same, and both remove icon sizes use one
        // drawable.
        decorator.backgroundColor = color
        decorator.removeBackgroundColor = color
        decorator.removeIcon = R.drawable.ic_delete_notification
        decorator.removeIconSmall = R.drawable.ic_delete_notification
        decorator.decorate()
        super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
    }
}
