/*
 * TextWatcher for the invitation-code field that enables the Verify button only while the text
 * length equals the fragment's codeLength. The other two callbacks do nothing.
 */
package presentation.createteam.garrivia

import android.text.Editable
import android.text.TextWatcher
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamInvitationCodeFragment

class CreateTeamInvitationCodeTextWatcher(
    private val fragment: CreateTeamInvitationCodeFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // The check runs after every edit, so one character too many or too few disables Verify.
        fragment.binding.buttonVerifyCode.isEnabled = s.length == fragment.codeLength
    }
}
