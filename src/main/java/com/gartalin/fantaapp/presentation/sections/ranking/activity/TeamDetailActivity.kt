/*
 * Shows one team's details: its name, its fantasy points split into a jalvoVia share and a team
 * share, its garrivia, five participants and, in battle royale mode, a horizontal race list. The
 * intent extras supply the team name, the id and an InfoTeamRanking parsed from JSON with Gson.
 * Outside battle royale, setupContent requests the campaign ranking, and TeamDetailActionHandler
 * reacts to the LiveData results and later calls bindTeamDetails. In battle royale mode,
 * setupContent binds at once. bindTeamDetails prefers selectedInfoTeam over the team from the
 * intent.
 */
package com.gartalin.fantaapp.presentation.sections.ranking.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.google.gson.Gson
import app.ui.binding.RankingDetailBinding
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.loadImageWithTransformation
import app.ui.helpers.show
import app.config.ParticipantManager
import app.config.RankingManager
import races.RaceAdapter
import app.ranking3.RankingViewModel
import app.ranking.RankingLiveDataObserver
import app.ranking.TeamDetailActionHandler

class TeamDetailActivity : BaseActivity<RankingDetailBinding>(RankingDetailBinding::inflate) {

    val viewModel by viewModels<RankingViewModel>()
    var campaignId = ""
    /**
     * This is only initialised from the extras, so a launch without extras leaves it unset, and
     * bindTeamDetails then throws whenever selectedInfoTeam is null.
     */
    private lateinit var infoTeam: InfoTeamRanking
    /**
     * When this is non-null, bindTeamDetails uses it instead of infoTeam and shows the team card
     * and the jalvoVia header; when it is null, both are hidden.
     */
    var selectedInfoTeam: InfoTeamRanking? = null
    private var teamName: String = ""
    var teamId: String = ""

    override fun setupContent() {
        intent.extras?.let { bundle ->
            teamName = bundle.getString(PUT_EXTRA_TEAM_NAME).toString()
            teamId = bundle.getString(PUT_EXTRA_TEAM_ID).toString()
            infoTeam = Gson().fromJson(bundle.getString(PUT_EXTRA_INFO_TEAM), InfoTeamRanking::class.java)
        }

        // Close (2), the campaign ranking state (0, which chains the team info request) and the
        // team info state (1, which rebinds the view) go to TeamDetailActionHandler.
        binding.closeIv.clickListener(TeamDetailActionHandler(this, 2))
        viewModel.getRankingByCampaign.observe(this, RankingLiveDataObserver(TeamDetailActionHandler(this, 0)))
        viewModel.getInfoTeamRanking.observe(this, RankingLiveDataObserver(TeamDetailActionHandler(this, 1)))

        // rankingShowed must be set before launch. If rankingForCampaign is null, no request is
        // made and no bind happens, so the layout stays hidden.
        if (!RankingManager.isBattleRoyaleSelected) {
            RankingManager.rankingShowed!!.rankingForCampaign?.let {
                campaignId = it
                viewModel.getRankingByCampaign(it)
            }
        } else {
            bindTeamDetails()
        }
    }

    override fun onDarkModeEnabled() {
        binding.darkBackground.show()
        binding.lightBackground.hide()
    }

    override fun onLightModeEnabled() {
        binding.darkBackground.hide()
        binding.lightBackground.show()
    }

    /**
     * Fills the whole view from one InfoTeamRanking and is called either directly or through
     * TeamDetailActionHandler. It ends by revealing the layout, so nothing is visible before the
     * first call.
     */
    fun bindTeamDetails() {
        selectedInfoTeam?.let {
            binding.teamCv.show()
            binding.jalvoViaHeader.show()
        } ?: run {
            binding.teamCv.hide()
            binding.jalvoViaHeader.hide()
        }

        val infoTeam = selectedInfoTeam ?: this.infoTeam
        // The team share is the total minus these podium points; for example, 120 fantaPoints with
        // 30 podium points shows 120 FP, 30 FP for jalvoVia and 90 FP for the team.
        val points = RankingManager.getPodiumPoints(campaignId, infoTeam.jalvoViaModel)
        binding.teamNameTv.text = teamName
        binding.pointsTv.text = "${infoTeam.fantaPoints} FP"
        // garriviaId is forced non-null, so a team without one crashes here.
        binding.garriviaTv.text = ParticipantManager.getNameGarriviaFromId(infoTeam.garriviaId!!)
        binding.jalvoViaTv.text = "$points FP"
        // When fantaPoints is null, the safe call makes the template print "null FP".
        binding.teamTv.text = "${infoTeam.fantaPoints?.minus(points)} FP"

        infoTeam.participants?.let {
            // Index 0 fills the captain slot and indexes 1 to 4 fill the participant slots, so the
            // converted list needs at least five entries or this block throws.
            val modelPodium = ParticipantManager.fromSlimToConcrete(it)
            with(binding) {
                captain1NameTv.text = modelPodium[0].completeName()
                captainIv.loadImageWithTransformation(modelPodium[0].pictureUrl, 0.95f)
                participant1NameTv.text = modelPodium[1].completeName()
                partecipant1.loadImageWithTransformation(modelPodium[1].pictureUrl, 0.95f)
                participant2NameTv.text = modelPodium[2].completeName()
                partecipant2.loadImageWithTransformation( modelPodium[2].pictureUrl, 0.95f)
                participant3NameTv.text = modelPodium[3].completeName()
                partecipant3.loadImageWithTransformation( modelPodium[3].pictureUrl, 0.95f)
                participant4NameTv.text = modelPodium[4].completeName()
                partecipant4.loadImageWithTransformation(modelPodium[4].pictureUrl, 0.95f)
            }
        }

        // The garrivia card is coloured from the array of car colours looked up by garriviaId.
        binding.garriviaCl.setupGarrivia(ParticipantManager.getCarColorArray(infoTeam.garriviaId))

        // On every bind, rankingShowed is reset to a copy of rankingGeneral and the race list is
        // rebuilt. Picking a race goes to TeamDetailActionHandler, which sets campaignId and reloads.
        if (RankingManager.isBattleRoyaleSelected) {
            RankingManager.rankingGeneral?.let {
                RankingManager.rankingShowed = it.copy()
                val listRankingsRace = viewModel.getListRankingsRace(applicationContext)
                binding.gpRv.adapter = RaceAdapter(listRankingsRace, TeamDetailActionHandler(this, 3))
                binding.gpRv.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        // The layout is shown last, so a throw in any step above keeps the content hidden.
        binding.layout.show()
    }

    companion object {

        const val PUT_EXTRA_TEAM_NAME = "PUT_EXTRA_TEAM_NAME"
        const val PUT_EXTRA_TEAM_ID = "PUT_EXTRA_TEAM_ID"
        const val PUT_EXTRA_INFO_TEAM = "PUT_EXTRA_INFO_TEAM"

        @JvmStatic
        fun start(context: Activity, flags: Int? = null, bundle: Bundle?) {
            val intent = Intent(context, TeamDetailActivity::class.java).apply {
                flags?.let {
                    addFlags(it)
                }

                bundle?.let { putExtras(it) }
            }

            context.startActivity(intent)
        }

    }
}
