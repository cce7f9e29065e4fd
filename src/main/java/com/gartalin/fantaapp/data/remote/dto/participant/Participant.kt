/*
 * Holds one participant as Gson parses it from JSON: identity, team id, costs, scoring totals,
 * championship flags and nationality details. Two helpers turn these fields into display text. One
 * builds a full name with the surname in capitals. The other looks up a team short name through
 * ParticipantManager, using the id_garrivia value.
 */
package com.gartalin.fantaapp.data.remote.dto.participant

import android.graphics.Bitmap
import app.config.ParticipantManager
import com.google.gson.annotations.SerializedName

/**
 * JSON key "team" fills id_garrivia. pictureBitmap is transient, so Gson neither writes nor reads
 * it, and it stays null after parsing until code sets it.
 */
data class Participant(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String,
    @SerializedName("surname") var surname: String,
    @SerializedName("numberParticipant") var numberParticipant: Int,
    @SerializedName("team") var id_garrivia: String,
    @SerializedName("cost") var cost: Int,
    @SerializedName("costPerformance") var costPerformance: Int = 0,
    @SerializedName("pictureUrl") var pictureUrl: String,
    @SerializedName("captain") var isCapitan: Boolean = false,
    @Transient var pictureBitmap: Bitmap?,
    @SerializedName("fantapoints") var fantapoints: Int,
    @SerializedName("raceWins") var raceWins: Int,
    @SerializedName("racePodiums") var racePodiums: Int,
    @SerializedName("viceWorldChampion") var viceWorldChampion: Boolean,
    @SerializedName("worldChampionConstructorsTeam") var worldChampionConstructorsTeam: Boolean,
    @SerializedName("nationalityFlag") var nationalityFlag: String,
    @SerializedName("nationalityName") var nationalityName: String
) {

    /**
     * Joins the name and the uppercased surname with one space, so name "Ana" and surname "Rossi"
     * give "Ana ROSSI".
     */
    fun completeName(): String {
        return "$name ${surname.uppercase()}"
    }

    /**
     * Passes the id read from the "team" key to ParticipantManager, so the result depends entirely
     * on that lookup.
     */
    fun getShortNameGarrivia(): String {
        return ParticipantManager.getShortNameGarriviaFromId(id_garrivia)
    }

}
