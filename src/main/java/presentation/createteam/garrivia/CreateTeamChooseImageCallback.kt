/*
 * Click handler for the team-image step, which picks its action from the mode passed in. Mode 0
 * hands off to the customization section of the hosting CreateTeamActivity. Any other mode moves
 * forward in the navigation graph. The argument is cast to View before the mode is checked, so
 * every mode expects a View.
 */
package presentation.createteam.garrivia

import android.view.View
import androidx.navigation.fragment.findNavController
import app.config.UserSession
import app.ui.helpers.safelyNavigate
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamChooseImageFragment

class CreateTeamChooseImageCallback(
    private val fragment: CreateTeamChooseImageFragment,
    private val mode: Int
): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val it = p1 as View
        when (mode) {
            0 -> {
                (fragment.activity as CreateTeamActivity).goToCustomizationSection()
            }
            else -> {
                // Premium users skip the coin step and go straight to the invitation code;
                // everyone else goes to the coin screen.
                if (UserSession.isPremium()) {
                    fragment.findNavController().safelyNavigate(R.id.action_createTeamChooseImageFragment_to_createTeamInvitationCodeFragment, null)
                } else {
                    fragment.findNavController().safelyNavigate(R.id.action_createTeamChooseImageFragment_to_createTeamCoinFragment, null)
                }
            }
        }
    }
}
