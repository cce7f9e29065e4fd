package com.gartalin.fantaapp.data.remote.dto.ranking

/** The kind of end-of-season gift a ranking position carries (see [RankingItemGift.typeEnum]). */
enum class GiftTypeEnum { CREDIT, BONUS_FANTAPOINT, PREMIUM, NONE }
