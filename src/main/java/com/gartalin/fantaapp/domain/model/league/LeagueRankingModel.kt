/*
 * One team's ranking row; only pictureUrl lacks a default, so it must always be passed.
 */
package com.gartalin.fantaapp.domain.model.league

data class LeagueRankingModel(
    var teamId: String = "",
    var name: String = "",
    var fantaPoints: Int = 0,
    var position: Int = 1,
    val pictureUrl: String
)
