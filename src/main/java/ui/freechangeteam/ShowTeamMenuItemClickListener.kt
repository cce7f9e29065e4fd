package ui.freechangeteam

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity

/** Settings menu of my team: share opens the social share sheet, delete removes the team. */
class ShowTeamMenuItemClickListener(private val activity: ShowTeamActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share_social -> activity.shareSocial(activity.binding.bottomSheetLayoutId)
            R.id.delete_team -> activity.deleteTeam()
            else -> return false
        }
        return true
    }
}
