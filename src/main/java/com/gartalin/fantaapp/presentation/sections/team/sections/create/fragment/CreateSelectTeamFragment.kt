/*
 * Builds the team-picking step of team creation: a cost-ordered list of candidates, a strip of
 * currently chosen participants, a points label and a continue button. Every value shown is read
 * from TeamSession, the shared selection state, when the views are set up. Taps go to
 * CreateSelectTeamCallback with this fragment and a numeric code: 0 for the continue button, 1 for
 * a candidate.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment

import android.annotation.SuppressLint
import app.config.ParticipantManager
import app.config.TeamSession
import app.share.BindingFragment
import app.ui.binding.CreateSelectTeamBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.isDarkMode
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import presentation.createteam.garrivia.CreateSelectTeamBindingInflater
import presentation.createteam.garrivia.CreateSelectTeamCallback
import ui.participant.adapter.CreateTeamAdapter
import ui.participant.adapter.CurrentSelectedParticipantsAdapter

class CreateSelectTeamFragment :
    BindingFragment<CreateSelectTeamBinding>(CreateSelectTeamBindingInflater) {

    /**
     * Assigned near the end of initViews, so reading it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentSelectedParticipantAdapter : CurrentSelectedParticipantsAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding.continueBtn.clickListener(CreateSelectTeamCallback(this, 0))
        binding    .descriptionTv.text =
            TextFormatter.getHtmlText(getString(R.string.create_team_description, "5"))
        binding.pointsTv.text = TeamSession.getFormattedSpannablePoints(
            requireContext(),
            if (isDarkMode()) R.color.white else R.color.black
        )
        // The button starts disabled unless TeamSession already reports a complete selection, for
        // example when the user returns to this step.
        binding.continueBtn.isEnabled = TeamSession.checkIfAllParticipantSelected()


            // The label shows the chosen count over the fixed limit, for example three
            // participants gives "3 / 5".
            binding    .currentSelectedTv.text = "${TeamSession.myTeam.participants?.size} / 5"

        binding.itemsContainerRv.apply {

            // Candidates are listed by cost; each selection change updates TeamSession first, then
            // re-reads it for the button, points and selected strip. The callback only fires on
            // user taps after initViews returns, so the lateinit adapter assigned below is set by then.
            adapter = CreateTeamAdapter(
                isDarkMode(),
                ParticipantManager.getParticipantListOrderByCost(),
                onParticipantClick = CreateSelectTeamCallback(this@CreateSelectTeamFragment, 1)
            )

        }
        // The double-bang requires TeamSession to hold a non-null participants list by now,
        // otherwise setup throws NullPointerException.
        currentSelectedParticipantAdapter = CurrentSelectedParticipantsAdapter(
            TeamSession.myTeam.participants!!
        )
        binding.currentSelectedPartecipantsRv.apply {
            adapter = currentSelectedParticipantAdapter
        }
    }

    companion object {
        const val TAG = "CreateSelectTeamFragment"
    }

    override fun loadThemeColor() {
        super.loadThemeColor()
        binding.continueBtn.changeBackgroundTintByTheme()
    }
}
