/*
 * Request body carrying one league id, serialized by Gson under the key leagueId.
 */
package com.gartalin.fantaapp.data.remote.dto.league

import com.google.gson.annotations.SerializedName

sealed class AddToLeagueDto() {
    data class Request(
        @SerializedName("leagueId") var leagueId: String
    ) : AddToLeagueDto();
}
