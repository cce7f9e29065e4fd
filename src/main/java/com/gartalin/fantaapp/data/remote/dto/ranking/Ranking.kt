/*
 * Gson model of a ranking: the teams list plus the optional myTeam, previousTeam (JSON "prevTeam")
 * and nextTeam.
 */
package com.gartalin.fantaapp.data.remote.dto.ranking

import com.google.gson.annotations.SerializedName

data class Ranking(
    @SerializedName("myTeam")
    val myTeam: RankingItem? = null,
    @SerializedName("prevTeam")
    val previousTeam: RankingItem?= null,
    @SerializedName("nextTeam")
    val nextTeam: RankingItem?= null,
    @SerializedName("ranking")
    val teams: List<RankingItem> = arrayListOf(),
    var rankingForCampaign: String?=""
)
