/*
 * Builds the premium purchase screen as a ViewPager2 of cards from PremiumManager. Each card is
 * priced through BillingUtil and PurchasePriceHandler, which get the adapter and the card's
 * position. The close button and the becamePremium observer each get their own
 * PremiumEventHandler, told apart by an integer code, and page changes go to
 * PremiumPageChangeCallback. The rest of setup styles the pager, dots, background and system bars.
 */
package com.gartalin.fantaapp.presentation.sections.premium.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.config.PremiumManager
import app.features.AuthViewModel
import app.premium2.PremiumBindingInflater
import app.premium2.PremiumEventHandler
import app.premium2.PremiumPageChangeCallback
import app.premium2.FunctionObserver
import app.premium2.PurchasePriceHandler
import app.util.BillingUtil
import app.premiumcards.PremiumPriceListener
import app.ui.binding.PremiumBinding
import app.ui.helpers.clickListener
import app.ui.helpers.loadBackgroundImage
import app.ui.helpers.removeOverScroll
import com.gartalin.fantaapp.presentation.base.BaseActivity
import league.dashboard.CardPageTransformer

class PremiumActivity : BaseActivity<PremiumBinding>(PremiumBindingInflater) {

    val viewModel: AuthViewModel by viewModels()

    override fun setupContent() {
        binding.closeIv.clickListener(PremiumEventHandler(this, 1))

        //ViewPager2
        binding.viewPager.apply {
            // With clipping off, the neighbouring cards can draw outside the pager's padding, and
            // up to five pages on each side stay attached.
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = 5
        }
        val adapter = PremiumPriceListener(
            PremiumManager.getPremiumCards(),
            PremiumEventHandler(this, 0)
        )
        // The adapter is built and attached before the price loop below, because each
        // PurchasePriceHandler is given this adapter.
        binding.viewPager.adapter = adapter
        // Each card asks billing for its price; the handler puts it on the card.
        adapter.cards.forEachIndexed { position, card ->
            BillingUtil.getProductPrice(card.billingType, PurchasePriceHandler(this, position, card, adapter))
        }
        // A purchase becomes premium through the backend; the result closes the screen.
        viewModel.becamePremium.observe(this, FunctionObserver(PremiumEventHandler(this, 2)))

        binding.viewPager.removeOverScroll()

        val transform = CompositePageTransformer()
        // The gap is 1dp turned into whole pixels using the system density; for example, density
        // 2.75 gives 2.75, which truncates to 2 px. CompositePageTransformer runs the transformers
        // in the order they are added, so the margin comes before the card transform.
        transform.addTransformer(MarginPageTransformer((1 * Resources.getSystem().displayMetrics.density).toInt()))
        transform.addTransformer(CardPageTransformer(3))

        binding.viewPager.setPageTransformer(transform)

        binding.dotsIndicator.attachTo(binding.viewPager)

        // Only the first card's background is loaded here. An empty card list leaves the layout's
        // own background in place.
        if (adapter.cards.isNotEmpty()) {
            val premiumCard = adapter.cards[0]
            binding.background.loadBackgroundImage(premiumCard.background)
        }
        binding.viewPager.registerOnPageChangeCallback(
            PremiumPageChangeCallback(
                this,
                adapter
            )
        )

        try {
            val appColor = currentThemeColor
            val color = ContextCompat.getColor(this, appColor)
            binding.dotsIndicator.dotsColor = color
            binding.dotsIndicator.selectedDotColor = color
        } catch (e: Exception) {
            // The theme colour may not resolve; the indicator keeps its default colours
        }

        // This runs both in setup and on every resume, so the bar styling is applied again when
        // the user returns from another screen.
        configureSystemBars()
    }

    override fun onResume() {
        super.onResume()
        configureSystemBars()
    }

    companion object {
        @JvmStatic
        fun startForResult(
            activity: Activity,
            requestCode: Int = 6,
            flags: Int? = null,
            intent: Intent? = null,
        ) {
            val newIntent = Intent(activity, PremiumActivity::class.java).apply {
                intent?.run {
                    putExtras(this)
                }
                flags?.run {
                    addFlags(this)
                }
            }
            activity.startActivityForResult(newIntent, requestCode)
        }
    }
}
