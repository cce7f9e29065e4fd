/*
 * Handles two kinds of event for the team-selection fragment, depending on the mode given at
 * construction. Mode 0 takes a clicked View and navigates to the captain-choice screen. Any other
 * mode takes a selected Participant and refreshes the fragment from TeamSession: the selected
 * list, the count shown out of 5, the continue button and the points text. The casts throw
 * ClassCastException if a caller passes the wrong argument type for its mode.
 */
package presentation.createteam.garrivia

import android.view.View
import androidx.navigation.fragment.findNavController
import app.config.TeamSession
import app.ui.helpers.isDarkMode
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateSelectTeamFragment

class CreateSelectTeamCallback(
    private val fragment: CreateSelectTeamFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val it = p1 as View
                fragment.findNavController().navigate(R.id.action_createTeamFragment_to_createTeamChooseCaptainFragment, null)
            }
            else -> {
                val it = p1 as Participant
                fragment.currentSelectedParticipantAdapter.updateList(TeamSession.myTeam.participants)
                fragment.binding.currentSelectedTv.text = "${TeamSession.myTeam.participants?.size} / 5"
                // Continue stays disabled until TeamSession reports that every participant slot is
                // filled.
                fragment.binding.continueBtn.isEnabled = TeamSession.checkIfAllParticipantSelected()
                // The points text is coloured white in dark mode and black otherwise.
                fragment.binding.pointsTv.text = TeamSession.getFormattedSpannablePoints(fragment.requireContext(), if(fragment.isDarkMode()) R.color.white else R.color.black)
            }
        }
    }
}
