package com.gartalin.fantaapp.data.remote.dto.ranking

import com.gartalin.fantaapp.data.remote.dto.jalvoVia.JalvoViaModel
import com.gartalin.fantaapp.data.remote.dto.participant.ParticipantSlim
import com.google.gson.annotations.SerializedName

/**
 * jalvoViaModel has no default, so no no-arg constructor exists; Gson then bypasses
 * constructors and ignores these defaults.
 */
data class InfoTeamRanking(
    @SerializedName("participants")
    val participants: List<ParticipantSlim>? = arrayListOf(),
    @SerializedName("fantaPoints")
    val fantaPoints: Int? = 0,
    @SerializedName("lastUpdate")
    val lastUpdate: Long? = 0L,
    @SerializedName("team_formula_one")
    val garriviaId: String? = "",
    @SerializedName("guess_podium")
    val jalvoViaModel: JalvoViaModel
)
