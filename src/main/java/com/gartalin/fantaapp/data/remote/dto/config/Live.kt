/*
 * Holds the live-feature switch and its address, parsed by Gson; missing fields keep these
 * defaults.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Live (
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("url")
    val url: String = "https://f1-dash.vercel.app/"

)
