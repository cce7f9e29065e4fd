/*
 * One subscription offer with localized benefits, period labels and identifiers.
 */
package com.gartalin.fantaapp.data.remote.dto.premium

data class PremiumObject(
    val background: String,
    val benefit: Benefit,
    val driver_helmet: String,
    val droid_key: String? = "PREMIUM_ANNUAL",
    val period: Period,
    val period_month: Int,

    val subscription_id: String,
    val subscription_name: String
)
