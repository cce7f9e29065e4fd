/*
 * Gson shape of one league in a list reply, with every field defaulted, plus a mapper that turns a
 * list of these into SlimLeagueModel values.
 */
package com.gartalin.fantaapp.data.remote.dto.league

import com.gartalin.fantaapp.domain.model.league.SlimLeagueModel
import com.google.gson.annotations.SerializedName

sealed class SlimLeagueDto {

    data class Response(
        @SerializedName("id_league") var idLeague: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("color") var color: String = "",
        @SerializedName("isAdmin") var isAdmin: Boolean = false,
    ) : SlimLeagueDto()

}

/**
 * Copies each field across one by one and keeps the list order, so an empty reply gives an empty
 * list.
 */
fun List<SlimLeagueDto.Response>.toModel(): List<SlimLeagueModel> = this.map {
    SlimLeagueModel(
        idLeague = it.idLeague,
        name = it.name,
        color = it.color,
        isAdmin = it.isAdmin
    )
}.toList()
