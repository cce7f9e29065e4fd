/*
 * Registered on the plan pager, it reloads the activity's background image from the selected card
 * each time the page changes.
 */
package app.premium2

import androidx.viewpager2.widget.ViewPager2
import app.premiumcards.PremiumPriceListener
import app.ui.helpers.loadBackgroundImage
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity

/**
 * The screen's background follows the plan card in front.
 */
class PremiumPageChangeCallback(
    private val activity: PremiumActivity,
    private val adapter: PremiumPriceListener,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // position indexes adapter.cards directly, so it must come from the pager bound to this
        // same adapter.
        activity.binding.background.loadBackgroundImage(adapter.cards[position].background)
    }
}
