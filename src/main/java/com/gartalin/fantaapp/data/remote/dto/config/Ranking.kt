/*
 * Holds a ranking setting read from JSON; classificationShowedTeam falls back to 500 when the
 * field is absent.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Ranking (
    @SerializedName("classificationShowedTeam")
    val classificationShowedTeam: Int = 500
)
