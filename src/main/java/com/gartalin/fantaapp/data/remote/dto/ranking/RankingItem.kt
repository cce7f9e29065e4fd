/*
 * Holds one team's ranking row as Gson reads it from JSON, with an optional gift.
 */
package com.gartalin.fantaapp.data.remote.dto.ranking

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON fields keep these defaults, such as -1 for points.
 */
data class RankingItem(
    @SerializedName("team_id") val teamId: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("fantaPoints") val fantaPoints: Int? = -1,
    @SerializedName("position") val position: Int? = -1,
    @SerializedName("pictureUrl") val pictureUrl: String = "",
    @SerializedName("lastUpdate") val lastUpdate: Long? = 0L,
    @SerializedName("gift") var gift: RankingItemGift? = null
)
