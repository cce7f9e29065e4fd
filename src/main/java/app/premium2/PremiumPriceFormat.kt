package app.premium2

import app.config.PremiumManager
import app.domain.action.PremiumPlan
import app.premiumcards.PremiumPriceListener
import com.gartalin.fantaapp.domain.model.premium.PremiumObjectModel

/** Shows a plan's billing price on its card; the monthly one is also the base of the struck-through prices. */
fun setFormattedPrice(position: Int, item: PremiumObjectModel, price: String, listener: PremiumPriceListener) {
    if (item.billingType == PremiumPlan.PREMIUM_MONTHLY) PremiumManager.updateMonthlyPrice(price)
    listener.updatePrice(position, price)
}
