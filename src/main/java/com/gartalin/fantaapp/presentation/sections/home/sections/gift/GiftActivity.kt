/*
 * Sets up a screen with two tappable gift animations and a close icon, each wired to its own
 * GiftActionHandler, while a single GiftAnimatorListener watches both animations. The three
 * description texts are filled from HTML-formatted string resources, and the first one carries the
 * configured voucher count. Setup also stores a preference flag marking this screen as shown, and
 * the close icon's tint follows the theme.
 */
package com.gartalin.fantaapp.presentation.sections.home.sections.gift

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import app.ui.binding.GiftBinding
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.AppConfig
import app.constants.PreferenceKeys
import app.gift.GiftActionHandler
import app.gift.GiftAnimatorListener
import app.ui.helpers.clickListener
import app.util.AlertDialogs
import app.util.SharedPrefUtil
import app.util.TextFormatter

class GiftActivity: BaseActivity<GiftBinding>(GiftBinding::inflate) {

    companion object{
        const val DEFAULT_FLAGS = 0
    }

    var animationInProgress = false

    var gift1Showed =  false
    var gift2Showed =  false

    override fun setupContent() {
        with(binding){
            // Each view gets its own handler instance, told apart only by the integer 0, 1 or 2
            // passed along with the activity.
            closeIv.clickListener(GiftActionHandler(this@GiftActivity,0))
            lottieAnimationGift1.clickListener(GiftActionHandler(this@GiftActivity,1))
            lottieAnimationGift2.clickListener(GiftActionHandler(this@GiftActivity,2))
            // one listener instance is shared by both gift animations
            val animatorListener = GiftAnimatorListener(this@GiftActivity)
            lottieAnimationGift1.addAnimatorListener(animatorListener)
            lottieAnimationGift2.addAnimatorListener(animatorListener)
            // The voucher count is turned into text before formatting, so the string resource
            // receives it as a string argument.
            description1Tv.text = TextFormatter.getHtmlText(getString(R.string.gift_final_description, AppConfig.config.wallet.numberOfVouchers.toString()))
            descriptionGift1.text = TextFormatter.getHtmlText(getString(R.string.gift_final_big_gift))
            descriptionGift2.text = TextFormatter.getHtmlText(getString(R.string.gift_final_small_gift))
        }

        // This runs on every setupContent call, after the views are bound, so the flag is true
        // once the screen is set up, whether or not a gift is ever opened.
        SharedPrefUtil.with().save(PreferenceKeys.GIFT_FINAL_SHOWED, true)
    }

    // Shows the final gift alert when a gift animation ends
    fun onAnimationEndAction() {
        AlertDialogs.showCustomAlert(this, R.drawable.ic_alert_info, R.string.gift_final_alert_title, R.string.gift_final_alert_description, continueRes = R.string.button_close).show()
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY multiplies the icon's pixels by the colour, so white leaves the icon's own
        // colours unchanged and transparent areas stay transparent.
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        // Multiplying by the dark app colour darkens every opaque pixel of the icon, while its
        // transparent pixels stay clear.
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }


}
