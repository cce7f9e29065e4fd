/*
 * Click handler for the create-or-participate screen. Kind 0 closes the activity. Any other kind
 * stores a new LeagueCreateBackCallback in backPressedCallback and registers it with the activity
 * as lifecycle owner, so the dispatcher drops it when the activity is destroyed.
 */
package app.league.ui

import android.view.View
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity

internal class LeagueCreateClickListener(
    private val activity: LeagueCreateOrParticipateActivity,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                activity.backPressedCallback = LeagueCreateBackCallback(activity)
                val callback = activity.backPressedCallback!!
                activity.onBackPressedDispatcher.addCallback(activity, callback)
            }
        }
    }
}
