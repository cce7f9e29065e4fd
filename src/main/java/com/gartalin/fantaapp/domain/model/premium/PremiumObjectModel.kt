/*
 * A displayable premium plan whose price starts null.
 */
package com.gartalin.fantaapp.domain.model.premium

import app.domain.action.PremiumPlan

data class PremiumObjectModel(
    val background: String,
    val benefit: List<LangModel>,
    val driverHelmet: String,
    var billingType: PremiumPlan,
    val period: String,
    val periodMonth: Int,
    val subscriptionId: String,
    val subscriptionName: String,
    var price: String? = null
){
    /**
     * Every entry checks only the device language, so this returns the first entry, or null if
     * that language is unsupported.
     */
    fun getLocalizedBenefit(): LangModel? {
        return benefit.firstOrNull {
            it.languageMatches()
        }
    }
}
