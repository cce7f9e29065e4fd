/*
 * Gson-mapped league payloads: a Request that sends a name and color, and a Response whose
 * id_league key is turned into a SlimLeagueModel.
 */
package com.gartalin.fantaapp.data.remote.dto.league

import com.gartalin.fantaapp.domain.model.league.SlimLeagueModel
import com.google.gson.annotations.SerializedName

sealed class LeagueDto {
    data class Request(
        @SerializedName("name") var name: String,
        @SerializedName("color") var color: String
    ) : LeagueDto()


    /**
     * Every field has a default, so a reply without id_league leaves an empty id.
     */
    data class Response(
        @SerializedName("id_league") var idLeague: String = ""
    ) : LeagueDto()

}

fun LeagueDto.Response.toModel(): SlimLeagueModel = SlimLeagueModel(
    idLeague = idLeague
)
