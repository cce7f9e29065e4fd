/*
 * Holds a team's quiz points, Instagram tag flag and initial points, each with a default.
 */
package com.gartalin.fantaapp.data.remote.dto.team

import com.google.gson.annotations.SerializedName

data class RewardTeam(
    @SerializedName("quizPoints") var quizPoints : Int = 0,
    @SerializedName("tagInstagram") var isTagInstagram : Boolean = false,
    @SerializedName("initialFantaPoints") var initialFantaPoints : Int? = 0
)
