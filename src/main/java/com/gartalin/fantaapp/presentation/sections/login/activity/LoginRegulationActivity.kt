/*
 * Shows the regulation text from AppConfig with tappable links and a close button. The close
 * icon's tint follows the light or dark theme through the two mode callbacks.
 */
package com.gartalin.fantaapp.presentation.sections.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityLoginRegulationBinding
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.AppConfig
import app.ui.helpers.clickListener
import ui.login.RegulationBindingInflater

class LoginRegulationActivity : BaseActivity<ActivityLoginRegulationBinding>(RegulationBindingInflater) {
    companion object {
        @JvmStatic
        fun start(context: Context, flag: Int? = null) {
            val intentLogin = Intent(context, LoginRegulationActivity::class.java)
            flag?.let { intentLogin.addFlags(it) }
            context.startActivity(intentLogin)
        }
    }

    override fun setupContent() {
        // Closing uses the normal back behaviour, so it goes back to the screen that started this
        // one.
        binding.closeIv.clickListener { onBackPressed() }

        binding.descriptionTv.apply {
            text = AppConfig.regulation
            // Without LinkMovementMethod, link spans in the regulation text are shown but do not
            // respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY tints the icon's opaque pixels and keeps its transparency: white on dark
        // backgrounds, the dark app colour in light mode.
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.MULTIPLY
        )
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(this, R.color.app_fantasy_dark),
            PorterDuff.Mode.MULTIPLY
        )
    }
}
