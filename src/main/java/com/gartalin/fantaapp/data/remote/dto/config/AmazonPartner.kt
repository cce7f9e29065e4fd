/*
 * Gson model pairing a country with a partner site, both nullable.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class AmazonPartner(
    @SerializedName("country")
    val country: String? = "",
    @SerializedName("site")
    val site: String? = "",
)
