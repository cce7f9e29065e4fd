/*
 * Event handler for the invitation-code step, chosen by mode. Mode 0 saves the team through
 * CreateTeamActivity without storing a code. Mode 1 first stores the typed code in TeamSession and
 * then saves. Mode 2 opens the QR scan activity with request code 18. Any other mode takes a
 * Boolean and decides whether the Skip and Verify buttons are visible.
 */
package presentation.createteam.garrivia

import app.config.TeamSession
import app.ui.helpers.hide
import app.ui.helpers.show
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamQrScanActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamInvitationCodeFragment

class CreateTeamInvitationCodeCallback(
    private val fragment: CreateTeamInvitationCodeFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                (fragment.activity as CreateTeamActivity).saveTeam()
            }
            1 -> {
                TeamSession.setCode(fragment.binding.codeEt.text.toString())
                (fragment.activity as CreateTeamActivity).saveTeam()
            }
            2 -> {
                CreateTeamQrScanActivity.start(fragment, 18)
            }
            else -> {
                if (p1 as Boolean) {
                    val containerTopLocation = IntArray(2)
                    val buttonSkipLocation = IntArray(2)

                    fragment.binding.containerTop.getLocationOnScreen(containerTopLocation)
                    fragment.binding.buttonSkip.getLocationOnScreen(buttonSkipLocation)

                    // This is the screen y of the top container's bottom edge: its location y plus
                    // its height, for example 200 + 300 = 500.
                    val containerTopBottom = containerTopLocation[1] + fragment.binding.containerTop.height

                    // If Skip's top is at or above that edge (say 480 against 500), both buttons
                    // are hidden; otherwise both are shown. A false argument always shows them.
                    if (buttonSkipLocation[1] <= containerTopBottom) {
                        fragment.binding.buttonSkip.hide()
                        fragment.binding.buttonVerifyCode.hide()
                    } else {
                        fragment.binding.buttonSkip.show()
                        fragment.binding.buttonVerifyCode.show()
                    }
                } else {
                    fragment.binding.buttonSkip.show()
                    fragment.binding.buttonVerifyCode.show()
                }
            }
        }
    }
}
