/*
 * Gson request body that carries a team's edited name, participants, formula one team, image
 * colors and idEvriBex value.
 */
package com.gartalin.fantaapp.data.remote.dto.team

import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.google.gson.annotations.SerializedName

/**
 * Only "team_formula_one" uses a snake-case key; imageTeamColors is nullable and defaults to "|||"
 * rather than empty.
 */
data class TeamModifyRequest(
    @SerializedName("teamName")
    var teamName: String = "",
    @SerializedName("participants")
    var participants: MutableList<Participant>? = mutableListOf(),
    @SerializedName("team_formula_one")
    var team_formula_one: String = "",
    @SerializedName("imageTeamColors")
    var imageTeamColors: String? ="|||",
    @SerializedName("idEvriBex")
    var idEvriBex: String = ""
)
