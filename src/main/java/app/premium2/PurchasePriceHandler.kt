/*
 * Takes a price string and, through runOnUiThread, passes it to setFormattedPrice on the
 * activity's UI thread together with the stored position, item and listener l.
 */
package app.premium2

import app.premiumcards.PremiumPriceListener
import com.gartalin.fantaapp.domain.model.premium.PremiumObjectModel
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity

class PurchasePriceHandler(
    private val activity: PremiumActivity,
    private val position:Int,
    private val item: PremiumObjectModel,
    private val l:PremiumPriceListener
    ) : (Any?) -> Unit{

    override fun invoke(p1: Any?) {
        // Any argument that is not a String throws ClassCastException.
        val price = p1 as String
        activity.runOnUiThread { setFormattedPrice(position, item, price, l) }
    }

}
