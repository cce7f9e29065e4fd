/*
 * Holds the sync payload: update timestamps per data area, plus season, quiz and points settings.
 * Gson reads it through the serialized names.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so any field missing from the JSON keeps the value given here.
 */
data class LastSyncResponse(
    @SerializedName("quizAvailable")  val quizAvailable: Boolean = false,

    @SerializedName("participantUpdateDate") val participantUpdateDate: Long = 0,
    @SerializedName("rankingBattleRoyalUpdateDate") val rankingBattleRoyalUpdateDate: Long = 0,
    @SerializedName("campaignsUpdateDate") val campaignsUpdateDate: Long = 0,

    @SerializedName("season") val season: String = "2024",
    @SerializedName("isSeasonFinished") val isSeasonFinished: Boolean = false,
    @SerializedName("fantapointsMax") val fantapointsMax: Int = 1000,
    @SerializedName("configApp") val configApp: String = ""
)
