/*
 * Shows the regulation text from AppConfig with tappable links and closes when the close icon is
 * tapped. start launches it with optional extra flags, and the two theme hooks tint the close icon
 * to suit dark or light mode.
 */
package com.gartalin.fantaapp.presentation.sections.regulation

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.AppConfig
import app.ui.binding.RegulationBinding
import app.ui.helpers.clickListener

class RegulationActivity : BaseActivity<RegulationBinding>(RegulationBinding::inflate) {

    override fun setupContent() {
        with(binding) {
            descriptionTv.text = AppConfig.regulation
            // Without this movement method, any link spans in the text would render but not
            // respond to taps.
            descriptionTv.movementMethod = LinkMovementMethod.getInstance()
            closeIv.clickListener { finish() }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, flags: Int? = null) {
            val intent = Intent(context, RegulationActivity::class.java).apply {
                // A null flags value adds nothing, so the intent keeps its default launch flags.
                flags?.let { addFlags(it) }
            }

            context.startActivity(intent)
        }
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY multiplies the icon's pixels by the colour, so white leaves the icon's own
        // colours unchanged.
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }
}
