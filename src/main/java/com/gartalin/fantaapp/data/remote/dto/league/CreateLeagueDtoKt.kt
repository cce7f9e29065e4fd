/*
 * Converts a create-league response into the domain SlimLeagueModel by copying its four fields one
 * to one.
 */
package com.gartalin.fantaapp.data.remote.dto.league

import com.gartalin.fantaapp.domain.model.league.SlimLeagueModel

fun CreateLeagueDto.Response.toModel(): SlimLeagueModel {
    return SlimLeagueModel(
        idLeague = this.idLeague,
        name = this.name,
        color = this.color,
        isAdmin = this.isAdmin
    )
}
