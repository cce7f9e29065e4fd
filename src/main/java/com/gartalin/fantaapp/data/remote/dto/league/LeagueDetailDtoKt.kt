/*
 * Maps a league detail response to its domain model, copying the league fields unchanged.
 */
package com.gartalin.fantaapp.data.remote.dto.league

import com.gartalin.fantaapp.domain.model.league.LeagueDetailModel
import com.gartalin.fantaapp.domain.model.league.LeagueRankingModel

fun LeagueDetailDto.Response.toModel(): LeagueDetailModel {
    return LeagueDetailModel(
        idLeague = this.idLeague,
        name = this.name,
        color = this.color,
        ownerTeamId = this.ownerTeamId,
        registrationDate = this.registrationDate,
        ranking = this.rankingList.map {
            // Each ranking row is copied field by field; map and toMutableList build a new list,
            // so changing the model's ranking leaves the DTO's list untouched.
            LeagueRankingModel(
                teamId = it.teamId,
                name = it.name,
                fantaPoints = it.fantaPoints,
                position = it.position,
                pictureUrl = it.pictureUrl
            )
        }.toMutableList()
    )
}
