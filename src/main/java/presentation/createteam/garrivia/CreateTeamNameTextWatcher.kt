/*
 * TextWatcher for the team-name field. After each edit it hides the name-not-available error and
 * enables Continue only if the text is non-empty and the fragment's checkForErrors returns true.
 */
package presentation.createteam.garrivia

import android.text.Editable
import android.text.TextWatcher
import app.ui.helpers.hide
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamChooseNameFragment

class CreateTeamNameTextWatcher(
    private val fragment: CreateTeamChooseNameFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        fragment.binding.teamNameNotAvailabeErrorTv.hide()
        // Because && short-circuits, checkForErrors is not called while the field is empty.
        fragment.binding.continueBtn.isEnabled = s.isNotEmpty() && fragment.checkForErrors()
    }
}
