/*
 * Sealed parent whose only variant, Request, carries three strings under the JSON keys first,
 * second and third.
 */
package com.gartalin.fantaapp.data.remote.dto.team

import com.google.gson.annotations.SerializedName

sealed class JalvoViaDto {
    data class Request(
        @SerializedName("first") var first : String,
        @SerializedName("second") var second : String,
        @SerializedName("third") var third : String
    ) : JalvoViaDto()
}
