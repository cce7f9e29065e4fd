/*
 * Gson maps the JSON "premiumObject" array into Response, wrapping PremiumObject items.
 */
package com.gartalin.fantaapp.data.remote.dto.premium

import com.google.gson.annotations.SerializedName

sealed class PremiumDto {
    data class Response(
        @SerializedName("premiumObject")
        val premiumObject: List<PremiumObject>
    ): PremiumDto()
}
