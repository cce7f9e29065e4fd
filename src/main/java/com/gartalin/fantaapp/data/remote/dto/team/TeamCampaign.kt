/*
 * Gson data holder for a team's entry in one campaign, keyed by campaignId; Team keeps a list of
 * these in teamCampaignList.
 */
package com.gartalin.fantaapp.data.remote.dto.team

import com.gartalin.fantaapp.data.remote.dto.jalvoVia.JalvoViaModel
import com.gartalin.fantaapp.data.remote.dto.participant.ParticipantSlim
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default: a missing key keeps its default, an explicit JSON
 * null gives null, and guess_podium defaults to null, unlike the JalvoViaModel() default in Team.
 */
data class TeamCampaign (
    @SerializedName("campaignId")
    var idCampaign: String? = "",

    @SerializedName("participants")
    var participants: List<ParticipantSlim>? = arrayListOf(),

    // punti della squadra
    @SerializedName("fantaPoints")
    var fantaPoints: Int? = 0,

    @SerializedName("lastUpdate")
    var lastUpdate: Long? = 0,

    @SerializedName("team_formula_one")
    var garrivia:String? = "",

    @SerializedName("guess_podium")
    var guess_podium: JalvoViaModel? = null
)
