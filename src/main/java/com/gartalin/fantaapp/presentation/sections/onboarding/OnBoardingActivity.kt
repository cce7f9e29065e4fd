/*
 * Shows the onboarding screen. The close button and the close icon each get an
 * OnBoardingActionHandler, told apart by index 0 and 1, and the checkbox gets its own listener.
 * The title and body come from string resources rendered as HTML. The theme hooks only recolour
 * the close icon, and the companion start method opens the screen with optional intent flags.
 */
package com.gartalin.fantaapp.presentation.sections.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.text.method.ScrollingMovementMethod
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.binding.OnboardingBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.onboarding.OnBoardingActionHandler
import app.onboarding.OnBoardingBindingInflater
import app.onboarding.OnBoardingCheckedListener
import app.util.TextFormatter

class OnBoardingActivity: BaseActivity<OnboardingBinding>(OnBoardingBindingInflater ) {
    override fun setupContent() {
        binding.closeBtn.clickListener(OnBoardingActionHandler(this, 0))
        binding.closeIv.clickListener(OnBoardingActionHandler(this, 1))
        binding.checkbox.setOnCheckedChangeListener(OnBoardingCheckedListener())
        binding.titleTv.text = TextFormatter.getHtmlText(getString(R.string.onboarding_title))
        binding.bodyTv.text = TextFormatter.getHtmlText(getString(R.string.onboarding_body))
        // Lets the body text scroll inside its view when the HTML text is taller than the view.
        binding.bodyTv.movementMethod = ScrollingMovementMethod()

        binding.closeBtn.changeBackgroundTintByTheme()
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY multiplies each icon pixel by the colour, so white leaves a channel unchanged
        // (200 × 255 / 255 = 200).
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }

    companion object OnBoardingLauncher {
        @JvmStatic
        fun start(context: Context, flags: Int? = null) {
            val mIntent = Intent(context, OnBoardingActivity::class.java)
            flags?.let { mIntent.addFlags(it) }
            context.startActivity(mIntent)
        }
    }
}
