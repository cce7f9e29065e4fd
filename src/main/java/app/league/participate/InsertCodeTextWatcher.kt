/*
 * Keeps the subscribe button in step with the code field. After each edit the button is enabled
 * only when the field is non-empty and the fragment's checkForErrors returns true; for empty text,
 * && skips that call.
 */
package app.league.participate

import android.text.Editable
import android.text.TextWatcher
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateInsertCodeFragment

class InsertCodeTextWatcher(val fragment: LeagueParticipateInsertCodeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        s.trim().toString()
        fragment.binding.subscribeBtn.isEnabled = s.isNotEmpty() && fragment.checkForErrors()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
