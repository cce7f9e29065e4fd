/*
 * Handles entry of a league code so the user can join an existing league. The subscribe button and
 * the observer of viewModel.addLeague both go through InsertCodeStateObserver, with index 1 and 0
 * respectively. A text watcher reacts to edits, and a keyboard layout listener is attached to the
 * container. checkForErrors accepts only a code of exactly ten characters, and the light and dark
 * mode hooks recolor the input's background to match the theme.
 */
package com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow

import android.graphics.PorterDuff
import androidx.fragment.app.viewModels
import app.league.listeners.KeyboardLayoutListener
import app.league.participate.InsertCodeBindingInflater
import app.league.participate.InsertCodeFunctionObserver
import app.league.participate.InsertCodeStateObserver
import app.league.participate.InsertCodeTextWatcher
import app.league2.LeagueViewModel
import app.share.BindingFragment
import app.ui.helpers.addGlobalLayoutListenerUntilViewDestroyed
import app.ui.helpers.clickListener
import androidx.core.content.ContextCompat
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R

class LeagueParticipateInsertCodeFragment : BindingFragment<app.ui.binding.LeagueInsertCodeBinding>(InsertCodeBindingInflater) {

    companion object {
        const val TAG = "LeagueParticipateInsertCodeFragment"
        @JvmStatic fun newInstance() = LeagueParticipateInsertCodeFragment()
    }

    /**
     * viewModels() creates the ViewModel lazily on first access, scoped to this fragment, so it
     * survives configuration changes.
     */
    val viewModel: LeagueViewModel by viewModels()

    // A league code is valid only when it is exactly 10 characters long
    fun checkForErrors(): Boolean = binding.nameEt.text.toString().length == 10

    override fun initViews() = with(binding){
        subscribeBtn.clickListener(InsertCodeStateObserver(this@LeagueParticipateInsertCodeFragment, 1))
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel.addLeague.observe(viewLifecycleOwner, InsertCodeFunctionObserver(InsertCodeStateObserver(this@LeagueParticipateInsertCodeFragment, 0)))

        descriptionTv.text = TextFormatter.getHtmlText(getString(R.string.league_participate_insert_description))

        nameEt.filters = nameEt.filters
        nameEt.addTextChangedListener(InsertCodeTextWatcher(this@LeagueParticipateInsertCodeFragment))

        val activityRootView = container
        val keyboardListener = KeyboardLayoutListener(this@LeagueParticipateInsertCodeFragment, 1)
        // The container is the view whose global layouts are watched, and the listener receives
        // this fragment and index 1.
        activityRootView.addGlobalLayoutListenerUntilViewDestroyed(this@LeagueParticipateInsertCodeFragment, keyboardListener)

        return@with
    }

    override fun onLightMode() {
        // SRC_IN replaces the background's colors with black while keeping its shape, so it
        // contrasts with a light theme.
        binding.nameEt.background.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black), PorterDuff.Mode.SRC_IN)
    }

    override fun onDarkMode() {
        // Mirrors onLightMode with white so the input's background stays visible on a dark theme.
        binding.nameEt.background.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN)
    }
}
