/*
 * Collects the team name: the field is pre-filled from TeamSession, and CreateTeamNameTextWatcher
 * checks it on each edit. checkForErrors enforces the length rule and shows or hides the error
 * label. The dark and light mode hooks recolour the field's underline, text and cursor. Continue
 * is handled through ActionHandler with code 18.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment

import android.graphics.PorterDuff
import android.os.Build
import androidx.core.content.ContextCompat
import app.campaigns.ActionHandler
import app.config.TeamSession
import app.share.BindingFragment
import app.ui.binding.CreateTeamChooseNameBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.show
import com.aloiadavide.fonefantasy.R
import presentation.createteam.garrivia.CreateTeamChooseNameBindingInflater
import presentation.createteam.garrivia.CreateTeamNameTextWatcher

class CreateTeamChooseNameFragment: BindingFragment<CreateTeamChooseNameBinding>(CreateTeamChooseNameBindingInflater)  {

    override fun initViews() {
        binding.continueBtn.clickListener { ActionHandler(this, 18).invoke(it) }

        binding.nameEt.filters = binding.nameEt.filters
        // Validating on every edit keeps the error label and continue button in step with typing.
        binding.nameEt.addTextChangedListener(CreateTeamNameTextWatcher(this))
        // The watcher is attached before setText, and setText notifies text watchers, so a
        // pre-filled name is validated right away.
        binding.nameEt.setText(TeamSession.myTeam.teamName)

    }

    // The team name must be 6 to 16 characters long
    fun checkForErrors(): Boolean {
        if (binding.nameEt.text.toString().length >= 6 && binding.nameEt.text.toString().length <= 16) {
            binding.teamNameErrorTv.hide()
            return true
        }
        binding.teamNameErrorTv.show()
        return false
    }

    /**
     * The underline and text are tinted white for a dark background.
     */
    override fun onDarkMode() {
        binding.nameEt.background.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        binding.nameEt.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        // setTextCursorDrawable with a resource id exists only from API 29 (Q), so older devices
        // keep their default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.nameEt.setTextCursorDrawable(R.drawable.text_cursor_black)
        }
    }



    /**
     * This mirrors onDarkMode with black tinting, so switching theme fully overwrites the colours
     * the other mode set.
     */
    override fun onLightMode() {
        binding.nameEt.background.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.black),
            PorterDuff.Mode.SRC_IN
        )
        binding.nameEt.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.nameEt.setTextCursorDrawable(R.drawable.text_cursor_white)
        }
    }

    override fun loadThemeColor() {
        super.loadThemeColor()

        binding.continueBtn.changeBackgroundTintByTheme()
    }

    companion object {
        const val TAG = "CreateTeamChooseNameFragment"
    }

}
