/*
 * Gson-mapped premium state; the JSON keys active and expired bind to isActive and isExpired, and
 * every field has a default.
 */
package com.gartalin.fantaapp.data.remote.dto.user

import com.google.gson.annotations.SerializedName

data class Premium(
    @SerializedName("active")
    var isActive: Boolean? = false,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("registrationDate")
    var registrationDate: Long = 0L,
    @SerializedName("registrationDateExpiration")
    var registrationDateExpiration: Long = 0L,
    @SerializedName("expired")
    var isExpired: Boolean = false
)
