/*
 * Holds sale promotion data: nullable media links, start and end as both numbers and strings, and
 * a title and message by language.
 */
package com.gartalin.fantaapp.data.remote.dto.config

data class PremiumSales (
    val animationLink: String? = "",
    val endDate: Long? = 0,
    val endDateString:String? = "",
    val idSale: String? = "",
    val imageLink: String? = "",
    val message: DTOByLang,
    val startDate: Long? = 0,
    val startDateString:String? = "",
    val title: DTOByLang
)
