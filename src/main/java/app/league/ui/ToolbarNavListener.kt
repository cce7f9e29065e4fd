/*
 * Switches the toolbar icons whenever navigation changes destination, in either of two activities
 * chosen by kind. Kind 0 casts to LeagueCreateOrParticipateActivity, and any other kind casts to
 * CreateTeamActivity. A mismatched kind throws ClassCastException. Both branches read the
 * controller's current destination instead of the destination argument. On the graph's start
 * destination, close shows and back becomes INVISIBLE, keeping its layout space. On any other
 * destination, or a null one, the two icons swap.
 */
package app.league.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ui.helpers.show
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity

internal class ToolbarNavListener(
    private val activity: BaseActivity<*>,
    private val kind: Int
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (kind) {
            0 -> {
                val a = activity as LeagueCreateOrParticipateActivity
                val current = a.navController.currentDestination
                // A null current destination fails this test, so the back icon is shown.
                if (current != null && current.id == a.navController.graph.startDestinationId) {
                    a.binding.backIv.visibility = View.INVISIBLE
                    a.binding.closeIv.show()
                } else {
                    a.binding.backIv.show()
                    a.binding.closeIv.visibility = View.INVISIBLE
                }
            }
            else -> {
                val a = activity as CreateTeamActivity
                val current = a.navController.currentDestination
                if (current != null && current.id == a.navController.graph.startDestinationId) {
                    a.binding.backIv.visibility = View.INVISIBLE
                    a.binding.closeIv.show()
                } else {
                    a.binding.backIv.show()
                    a.binding.closeIv.visibility = View.INVISIBLE
                }
            }
        }
    }
}
