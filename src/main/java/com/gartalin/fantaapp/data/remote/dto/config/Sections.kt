/*
 * Holds the on/off switches for the app's sections, read from remote config JSON by Gson. Each
 * serialized name matches its property.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

/**
 * Every switch defaults to false, so a section whose key is missing from the JSON stays disabled.
 */
data class Sections(
    @SerializedName("isLeagueEnabled")
    val isLeagueEnabled: Boolean = false,
    @SerializedName("isRankingEnabled")
    val isRankingEnabled: Boolean = false,
    @SerializedName("isGpEnabled")
    val isGpEnabled: Boolean = false,
    @SerializedName("isGiftAlertEnabled")
    val isGiftAlertEnabled: Boolean = false,
    @SerializedName("isProfileEnabled")
    val isProfileEnabled: Boolean = false,
    @SerializedName("isShareSocialEnabled")
    val isShareSocialEnabled: Boolean = false,
    @SerializedName("isPitDebriefEnabled")
    val isPitDebriefEnabled: Boolean = false,
)
