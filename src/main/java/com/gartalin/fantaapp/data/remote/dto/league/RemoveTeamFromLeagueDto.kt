/*
 * Gson request body with leagueId and teamId keys, naming the team to take out of the league.
 */
package com.gartalin.fantaapp.data.remote.dto.league

import com.google.gson.annotations.SerializedName

sealed class RemoveTeamFromLeagueDto {
    data class Request(
        @SerializedName("leagueId") var leagueId: String,
        @SerializedName("teamId") var teamId: String
    ) : RemoveTeamFromLeagueDto()
}
