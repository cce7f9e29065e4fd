/*
 * Gson-mapped data holder for one team record: its name, fantasy and quiz points, participant
 * list, Instagram tag flag, position and creation time.
 */
package com.gartalin.fantaapp.data.remote.dto.team

import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; the JSON key "teams" fills
 * partecipants, and position starts at -1 but may be null.
 */
data class TeamFirestore(
    @SerializedName("teamName")
    var teamName: String = "",
    @SerializedName("fantaPoint")
    var fantaPoint: Int = 0,
    @SerializedName("teams")
    var partecipants: MutableList<Participant>? = mutableListOf(),
    @SerializedName("quizPoints")
    var quizPoints: Int = 0,
    @SerializedName("tagInstagram")
    var isTagInstagram: Boolean = false,
    @SerializedName("position")
    var position: Int? = -1,
    @SerializedName("creationDate")
    var creationDate: Long = 0L
)
