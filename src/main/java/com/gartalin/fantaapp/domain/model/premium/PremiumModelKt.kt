/*
 * Converts the premium response DTO into domain models, choosing one language for periods and
 * benefits. A locale code passes from toModel down to each plan, where it selects the matching
 * period string and benefit list. Codes other than de, en, es, fr, pt and it select the Italian
 * data. getCurrentLocale reads the default JVM locale's language code, which LangModel uses for
 * its check.
 */
@file:JvmName("PremiumModelKt")

package com.gartalin.fantaapp.domain.model.premium

import app.domain.action.PremiumPlan
import com.gartalin.fantaapp.data.remote.dto.premium.Benefit
import com.gartalin.fantaapp.data.remote.dto.premium.Lang
import com.gartalin.fantaapp.data.remote.dto.premium.Period
import com.gartalin.fantaapp.data.remote.dto.premium.PremiumDto
import com.gartalin.fantaapp.data.remote.dto.premium.PremiumObject
import java.util.Locale

fun PremiumDto.Response.toModel(locale: String): PremiumModel {
    return PremiumModel(
        premiumObject = premiumObject.map { dto ->
            dto.toPremiumObjectModel(locale)
        }
    )
}

/**
 * A null droid_key is passed to PremiumPlan as "PREMIUM_ANNUAL", and price is left null.
 */
fun PremiumObject.toPremiumObjectModel(locale: String): PremiumObjectModel {
    return PremiumObjectModel(
        background = background,
        benefit = benefit.getLocalizedBenefit(locale),
        driverHelmet = driver_helmet,
        billingType = PremiumPlan.fromDroidKey(droid_key ?: "PREMIUM_ANNUAL"),
        period = period.getLocalizedPeriod(locale),
        periodMonth = period_month,
        subscriptionId = subscription_id,
        subscriptionName = subscription_name
    )
}

fun getCurrentLocale(): String = Locale.getDefault().language

// Unsupported locales fall back to Italian.
fun Period.getLocalizedPeriod(locale: String): String {
    return when (locale) {
        "de" -> this.de
        "en" -> this.en
        "es" -> this.es
        "fr" -> this.fr
        "pt" -> this.pt
        "it" -> this.it
        else -> this.it
    }
}

/**
 * For example, locale "ja" picks the Italian list, and each entry is mapped through toLangModel.
 */
fun Benefit.getLocalizedBenefit(locale: String): List<LangModel> {
    val selectedLang = when (locale) {
        "de" -> this.de
        "en" -> this.en
        "es" -> this.es
        "fr" -> this.fr
        "pt" -> this.pt
        "it" -> this.it
        else -> this.it
    }
    return selectedLang.map { it.toLangModel() }
}

fun Lang.toLangModel(): LangModel {
    // Copies decription into description; the other fields keep their names.
    return LangModel(
        description = decription,
        image = image,
        showReview = showReview,
        title = title
    )
}
