/*
 * Holds team settings parsed by Gson. A missing key falls back to five members, zero start and end
 * times, and no team changes.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class TeamConfig(
    @SerializedName("teamMember")
    val teamMember: Int = 5,
    @SerializedName("startTime")
    val startTime: Long = 0L,
    @SerializedName("endTime")
    val endTime: Long = 0L,
    @SerializedName("enableChangeTeam")
    val enableChangeTeam: Boolean? = false,
)
