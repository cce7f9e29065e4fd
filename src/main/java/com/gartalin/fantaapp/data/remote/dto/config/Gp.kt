/*
 * Gson model of the "events" config holding a default startDate.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Gp(
    @SerializedName(value = "startDate") val startDate: Long = 1679884400000
    )
