/*
 * Sealed parent whose only variant, Request, holds one transaction string under the JSON key
 * transaction.
 */
package com.gartalin.fantaapp.data.remote.dto.team

import com.google.gson.annotations.SerializedName

sealed class EnableChangeTeamOneShotDto {
    data class Request(
        @SerializedName("transaction") var transaction : String
    ) : EnableChangeTeamOneShotDto()
}
