/*
 * Handles the step where the user types a new league name, with a length check that shows or hides
 * an error label. initViews connects the button, the text watcher, the keyboard layout listener
 * and a view model observer to handler, watcher and listener objects that receive this fragment,
 * so they can call checkForErrors and reach its views. Button taps reach LeagueCreateNameHandler
 * with index 1, while the view model's createLeague result reaches it with index 0.
 */
package com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow

import android.graphics.PorterDuff
import androidx.fragment.app.viewModels
import app.ui.binding.LeagueCreateNameBinding
import com.aloiadavide.fonefantasy.R
import androidx.core.content.ContextCompat
import app.ui.helpers.addGlobalLayoutListenerUntilViewDestroyed
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.isDarkMode
import app.ui.helpers.show
import app.league2.LeagueViewModel
import app.league.listeners.FunctionDelegateObserver
import app.league.listeners.KeyboardLayoutListener
import app.league.listeners.LeagueCreateNameHandler
import app.league.listeners.LeagueCreateNameInflater
import app.league.listeners.NameTextWatcher
import app.share.BindingFragment
import app.util.TextFormatter

class LeagueCreateNameFragment : BindingFragment<LeagueCreateNameBinding>(LeagueCreateNameInflater) {

    val viewModel: LeagueViewModel by viewModels()

    // A league name is valid when it has 6 to 20 characters
    fun checkForErrors(): Boolean {
        // Counts the raw text, spaces included, and both ends are inclusive: a 6-letter name
        // passes, while 5 or 21 characters show the error and return false.
        if (binding.nameEt.text.toString().length >= 6 && binding.nameEt.text.toString().length <= 20) {
            binding.teamNameErrorTv.hide()
            return true
        }
        binding.teamNameErrorTv.show()
        return false
    }

    override fun initViews() {
        binding.createLeagueBtn.clickListener(LeagueCreateNameHandler(this, 1))
        if (isDarkMode())
            // SRC_IN recolors the input's background to solid white in dark mode and to black
            // otherwise, keeping its shape.
            binding.nameEt.background.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
        else
            binding.nameEt.background.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black), PorterDuff.Mode.SRC_IN)

        binding.nameEt.filters = binding.nameEt.filters

        binding.nameEt.addTextChangedListener(NameTextWatcher(this))
        binding.container.addGlobalLayoutListenerUntilViewDestroyed(this, KeyboardLayoutListener(this, 0))
        binding.descriptionTv.text = TextFormatter.getHtmlText(getString(R.string.league_create_name_description))

        // Observed with viewLifecycleOwner rather than the fragment, so the observer goes away
        // with the view and is not added twice when the view is recreated.
        viewModel.createLeague.observe(viewLifecycleOwner, FunctionDelegateObserver(LeagueCreateNameHandler(this, 0)))
    }

    companion object {
        const val TAG = "LeagueCreateNameFragment"

        @JvmStatic
        fun newInstance(): LeagueCreateNameFragment {
            return LeagueCreateNameFragment()
        }
    }
}
