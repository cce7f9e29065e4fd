/*
 * Holds a ranking gift's raw type string and value; typeEnum maps the type on each access.
 */
package com.gartalin.fantaapp.data.remote.dto.ranking

import com.google.gson.annotations.SerializedName

data class RankingItemGift(
    @SerializedName("type") var type: String? = "",
    @SerializedName("value") var value: Int? = -1
) {

    val typeEnum: GiftTypeEnum
        get() {
            // Case is ignored, so "Credit" gives CREDIT; null or unknown types give NONE.
            return when (type?.lowercase()) {
                "credit" -> GiftTypeEnum.CREDIT
                "bonus_fantapoint" -> GiftTypeEnum.BONUS_FANTAPOINT
                "premium" -> GiftTypeEnum.PREMIUM
                else -> GiftTypeEnum.NONE
            }
        }

}
