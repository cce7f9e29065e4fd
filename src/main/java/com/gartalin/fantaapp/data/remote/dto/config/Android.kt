/*
 * Gson model of the Android block of the remote config, nesting section and maintenance-mode
 * settings.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName(value = "sections") val sections: Sections = Sections(),
    @SerializedName(value = "buildVersionForRequireUpdateDROID") val buildVersionForRequireUpdateDROID: Int? = 66,
    @SerializedName(value = "adsAndroidEnable") var adsAndroidEnable: Boolean = false,
    @SerializedName(value = "maintenanceMode") val maintenanceMode: MaintenanceMode = MaintenanceMode()
)
