/*
 * Holds the maintenance flag parsed by Gson, which stays false when the JSON lacks isActive.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class MaintenanceMode (
    @SerializedName("isActive")
    val isActive: Boolean = false
)
