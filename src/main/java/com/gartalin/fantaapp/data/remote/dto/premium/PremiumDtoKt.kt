/*
 * Converts the parsed response into PremiumModel, reading the device's default language once and
 * passing it to every item's conversion, so all items use one language code, such as "it".
 */
@file:JvmName("PremiumDtoKt")

package com.gartalin.fantaapp.data.remote.dto.premium

import com.gartalin.fantaapp.domain.model.premium.PremiumModel
import com.gartalin.fantaapp.domain.model.premium.toPremiumObjectModel
import java.util.Locale

fun getCurrentLocale(): String {
    val locale = Locale.getDefault().language
    return locale
}

fun PremiumDto.Response.toModel() : PremiumModel {
    val currentLocale = getCurrentLocale()
    return PremiumModel(
        premiumObject.map{
            it.toPremiumObjectModel(currentLocale)
        }
    )
}
