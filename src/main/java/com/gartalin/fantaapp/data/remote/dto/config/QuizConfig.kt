/*
 * Holds the quiz feature switch parsed by Gson, which is off unless the JSON sets isEnabled.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class QuizConfig (
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
)
