/*
 * Keeps the premium plan data passed to setData and a monthly price text, and serves plan cards,
 * subscription checks and undiscounted totals; the methods that read data throw
 * UninitializedPropertyAccessException until setData has run.
 */
package app.config


import com.gartalin.fantaapp.domain.model.premium.PremiumModel
import com.gartalin.fantaapp.domain.model.premium.PremiumObjectModel

import app.domain.action.PremiumPlan

object PremiumManager {
    var monthlyPrice: String = ""
    private lateinit var data: PremiumModel

    /**
     * Maps each known billing type to the matching UserSession check; any other type counts as not
     * active.
     */
    fun checkState(model: PremiumObjectModel): Boolean {
        if (!::data.isInitialized) throw UninitializedPropertyAccessException("Data has not been initialized.")
        return when {
            model.billingType == PremiumPlan.PREMIUM_ANNUAL -> UserSession.isPremiumAnnual()
            model.billingType == PremiumPlan.PREMIUM_MONTHLY -> UserSession.isPremiumMonthly()
            model.billingType == PremiumPlan.PREMIUM_3_MONTH -> UserSession.isPremium3Month()
            else -> false
        }
    }

    /**
     * Keeps the digits, commas and dots of the monthly price, turns commas into dots and
     * multiplies by the plan's months; the currency is the remaining text, or "$" when none.
     * "€4,99" over 12 months gives "€59.88" (decimal sign per default locale); a price without
     * digits gives "--".
     */
    fun getOriginalPrize(model: PremiumObjectModel): String {
        if (!::data.isInitialized) throw UninitializedPropertyAccessException("Data has not been initialized.")
        val numericString = this.monthlyPrice.replace(Regex("[^\\d,.]"), "").replace(",", ".")
        val monthlyPrice = if (numericString.isEmpty()) return "--" else numericString.toDouble()
        val moneda = this.monthlyPrice.replace(Regex("[\\d,\\.]+"), "").ifEmpty { "$" }
        val originalMonthlyPrice = monthlyPrice * model.periodMonth
        return "$moneda${"%.2f".format(originalMonthlyPrice)}"
    }

    val premiumCards @JvmName("premiumCards") get() = getPremiumCards()

    fun getPremiumCards(): List<PremiumObjectModel> {
        if (!::data.isInitialized) throw UninitializedPropertyAccessException("Data has not been initialized.")
        // Hands out a mutable copy of the plan list.
        return data.premiumObject.toMutableList()
    }

    fun setData(data: PremiumModel) {
        this.data = data
    }

    fun updateMonthlyPrice(price: String) {
        this.monthlyPrice = price
    }
}
