/*
 * After each edit of the name field, enables the create-league button only when the text is
 * non-empty and the fragment's checkForErrors returns true. The before-change and on-change hooks
 * do nothing.
 */
package app.league.listeners

import android.text.Editable
import android.text.TextWatcher
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow.LeagueCreateNameFragment

class NameTextWatcher(private val fragment: LeagueCreateNameFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        s.trim().toString()

        fragment.binding.createLeagueBtn.isEnabled = s.isNotEmpty() && fragment.checkForErrors()

    }
}
