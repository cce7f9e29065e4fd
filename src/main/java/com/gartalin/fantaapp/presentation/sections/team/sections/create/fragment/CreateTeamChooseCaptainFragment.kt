/*
 * Lets the user pick a captain from the five chosen participants, shown as five image views in
 * list order. On setup it loads each participant's picture, restores the highlight for a captain
 * already stored in TeamSession, and wires each view to CreateTeamCaptainCallback with its index.
 * selectCaptain is the public hook that redraws the highlight and the description, and it re-reads
 * TeamSession to enable the continue button. Continue is routed through ActionHandler with code
 * 17.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment

import android.widget.ImageView
import app.campaigns.ActionHandler
import app.config.TeamSession
import app.share.BindingFragment
import app.ui.binding.CreateTeamChooseCaptainBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.loadImageWithTransformation
import app.ui.helpers.show
import app.ui.helpers.zoomEffect
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import presentation.createteam.garrivia.CreateTeamCaptainCallback
import presentation.createteam.garrivia.CreateTeamChooseCaptainBindingInflater

class CreateTeamChooseCaptainFragment:BindingFragment<CreateTeamChooseCaptainBinding>(CreateTeamChooseCaptainBindingInflater) {


    override fun initViews() {
        binding.captainDescriptionTv.text =
            TextFormatter.getHtmlText(getString(R.string.captain_choice_description))

        // If this is null, no pictures load and no previous captain can be restored.
        val participants = TeamSession.myTeam.participants

         // Position i in this list shows participant i, so the view order must match the order of
         // the participants list.
         val garriviaDrivers= listOf(
                binding .firstPilot,
                binding.secondPilot,
                binding.thirdPilot,
                binding.fourthPilot,
                binding.fifthPilot
            )

            // getOrNull skips any participant past the fifth instead of throwing, so only the
            // first five pictures are shown.
            participants?.forEachIndexed { index, driver ->
                    garriviaDrivers
                        .getOrNull(index)
                        ?.loadImageWithTransformation(driver.pictureUrl)
                }

        // indexOf relies on Participant equality and yields -1 when the captain is absent or the
        // list is null. The range check then skips the highlight, so a stale captain cannot index
        // out of bounds.
        TeamSession.getCurrentCaptain()?.let { captain ->

            val indexOfSelectedCaptain = participants?.indexOf(captain) ?: -1
            if (indexOfSelectedCaptain in 0 until garriviaDrivers.size) {
                selectCaptain(captain, garriviaDrivers[indexOfSelectedCaptain])
            }
        }

         // Each view is paired with its fixed slot index, which the callback receives together
         // with the fragment and the tapped view.
         listOf(

            binding .firstPilot to 0,
            binding.secondPilot to 1,
            binding.thirdPilot to 2,
            binding.fourthPilot to 3,
            binding.fifthPilot to 4
        ).forEach { (imageView, index) ->
            imageView.clickListener(
                CreateTeamCaptainCallback(
                    index,
                    this,
                    imageView
                )
            )
        }

        binding.continueBtn.clickListener { ActionHandler(this, 17).invoke(it) }
        // The button stays disabled until TeamSession reports a captain.
        binding.continueBtn.isEnabled = TeamSession.checkIfCaptainSelected()
    }

    /**
     * This method does not store the captain itself. It only redraws from the given participant
     * and view, then re-reads TeamSession for the button state.
     */
    fun selectCaptain(driver: Participant, driverIconImageView: ImageView) {
        // All five views are dimmed first and the chosen one is restored afterwards, so exactly
        // one icon looks active. Reversing these steps would leave the chosen icon dimmed too.
        listOf(
            binding.firstPilot,
            binding.secondPilot,
            binding.thirdPilot,
            binding.fourthPilot,
            binding.fifthPilot
        ).forEach { imageview ->
            imageview.alpha = .37f
        }
        driverIconImageView.alpha = 1f
        driverIconImageView.zoomEffect()

        binding.selectedCaptainTv.apply {
            show()
            // The full name is built as name, a space, then surname, and is inserted into the
            // HTML-formatted captain message.
            text = TextFormatter.getHtmlText(
                getString(
                    R.string.captain_selected_description,
                    (driver.name + " " + driver.surname)
                )
            )
        }
        binding.continueBtn.isEnabled = TeamSession.checkIfCaptainSelected()
    }


    override fun loadThemeColor() {
        super.loadThemeColor()
        binding.continueBtn.changeBackgroundTintByTheme()
    }

}
