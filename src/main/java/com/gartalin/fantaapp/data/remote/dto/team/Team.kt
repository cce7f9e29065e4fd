package com.gartalin.fantaapp.data.remote.dto.team

import com.gartalin.fantaapp.data.remote.dto.jalvoVia.JalvoViaModel
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson uses, and keys
 * missing from the JSON keep these defaults. The SerializedName keys, not the property names, must
 * match the payload: garrivia reads team_formula_one. idEvriBex is transient, so Gson neither
 * writes nor reads it.
 */
data class Team(
    @SerializedName("id")
    var id:String = "",

    @SerializedName("currentPoints")
    var currentPoints: Int? = 0,

    @SerializedName("teamName")
    var teamName: String = "",

    @SerializedName("fantaPoints")
    var fantaPoints: Int = 0,

    // lista dei partecipanti acquistati
    @SerializedName("participants")
    var participants: MutableList<Participant>? = arrayListOf(),

    @SerializedName("rewardTeam")
    var rewardTeam: RewardTeam = RewardTeam(0, false),

    @SerializedName("position")
    var position: Int? = -1,

    @SerializedName("teamCampaignList")
    var teamCampaignList: List<TeamCampaign>? = arrayListOf(),

    @SerializedName("startTeam")
    var startTeam: MutableList<Participant>? = arrayListOf(),

    // data di creazione di questa squadra
    @SerializedName("creationDate")
    var creationDate: Long = 0,

    // data di ultimo aggiornamento di questa squadra
    @SerializedName("lastUpdate")
    var lastUpdate: Long = 0,

    @SerializedName("team_formula_one")
    var garrivia:String = "",

    @SerializedName("guess_podium")
    var jalvoVia: JalvoViaModel = JalvoViaModel(),

    // immagine colori per il team
    @SerializedName("imageTeamColors")
    var imageTeamColors: String = "|||",

    @SerializedName("countChangeTeam")
    var countChangeTeam:Int = 0,

    // non serializzato
    @Transient var idEvriBex: String = "",

    )
