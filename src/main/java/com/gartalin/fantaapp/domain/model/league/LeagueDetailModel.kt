/*
 * Holds a league's details with its mutable ranking list; every property has a default, so it can
 * be built with no arguments.
 */
package com.gartalin.fantaapp.domain.model.league

data class LeagueDetailModel(
    var idLeague: String = "",
    var name: String = "",
    var color: String = "",
    var ownerTeamId: String = "",
    var registrationDate: Long = 0L,
    var ranking: MutableList<LeagueRankingModel> = mutableListOf()
)
