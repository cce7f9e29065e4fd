/*
 * Gson-mapped shape of a league detail response, holding league data plus a list of ranking rows
 * for its teams; every field has a default, so missing JSON keys keep those values.
 */
package com.gartalin.fantaapp.data.remote.dto.league

import com.google.gson.annotations.SerializedName

sealed class LeagueDetailDto {
    data class Response(
        @SerializedName("id") var idLeague: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("color") var color: String = "",
        @SerializedName("ownerTeamId") var ownerTeamId: String = "",
        @SerializedName("registrationDate") var registrationDate: Long = 0,
        @SerializedName("ranking") var rankingList: List<LeagueRankingDto> = arrayListOf(),
    ) : LeagueDto()

    /**
     * One ranking row; position defaults to 1 rather than 0, so a row without a position key reads
     * as first.
     */
    data class LeagueRankingDto(
        @SerializedName("team_id") var teamId: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("fantaPoints") var fantaPoints: Int = 0,
        @SerializedName("position") var position: Int = 1,
        @SerializedName("pictureUrl") var pictureUrl: String = ""
    )
}
