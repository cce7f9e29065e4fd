/*
 * Shows the free team-change offer. The change-team button and the close icon get an
 * OnBoardingFreeChangeTeamActionHandler with index 0 and 1. setupContent then fills the background
 * and the countdown from CampaignManager. A cached background bitmap, when present, is stretched
 * to the display size. The next campaign, when present, drives a countdown text that includes its
 * city; otherwise that text is hidden. The theme hooks swap the dark and light background views
 * and recolour the close icon, and finish plays a slide-up transition.
 */
package com.gartalin.fantaapp.presentation.sections.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.CampaignManager
import app.ui.binding.OnboardingFreeChangeTeamBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.show
import app.onboarding.OnBoardingFreeChangeTeamActionHandler
import app.onboarding.OnBoardingFreeChangeTeamBindingInflater
import app.util.AppLogger
import app.util.DateUtil
import app.util.TextFormatter
import java.util.Date

class OnBoardingFreeChangeTeamActivity : BaseActivity<OnboardingFreeChangeTeamBinding>(
    OnBoardingFreeChangeTeamBindingInflater,
) {
    override fun setupContent() {
        binding.changeTeamBtn.clickListener(OnBoardingFreeChangeTeamActionHandler(this, 0))
        binding.closeIv.clickListener(OnBoardingFreeChangeTeamActionHandler(this, 1))

        if (CampaignManager.bitmapBGFreeChangeTeam != null) {
            try {
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val heightPixels = metrics.heightPixels
                val widthPixels = metrics.widthPixels

                // Scales to the exact display size without keeping the aspect ratio, so a 1000×500
                // bitmap on a 1080×2340 display is stretched to 1080×2340. Passing true turns on
                // bilinear filtering.
                val imageFinal = Bitmap.createScaledBitmap(CampaignManager.bitmapBGFreeChangeTeam!!, widthPixels, heightPixels, true)
                val dr: Drawable = BitmapDrawable(resources, imageFinal)
                binding.backgroundIv.setImageDrawable(dr)
            } catch (e: Exception) {
                // Any failure while scaling is logged at debug level, and the background view
                // keeps whatever the layout gave it.
                AppLogger.d(tag, e.toString())
            }
        }

        val currCamp = CampaignManager.getNextCampaign()
        if (currCamp != null) {
            val date = Date(currCamp.dateStart)
            // The campaign start comes first and the current time second. The resulting day, hours
            // and minute fill the first three format arguments, and the city name fills the
            // fourth.
            val dateDts = DateUtil.getDiffBetweenDates(date, Date())
            binding.description2Tv.text =
                TextFormatter.getHtmlText(
                    getString(
                        R.string.onboarding_free_change_team_description2,
                        dateDts.day,
                        dateDts.hours,
                        dateDts.minute,
                        currCamp.cityName,
                    ),
                )
        } else {
            binding.description2Tv.hide()
        }

        binding.changeTeamBtn.changeBackgroundTintByTheme()
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish so the pair applies to this closing: slide_in_up
        // animates the activity coming back into view and slide_out_up animates this one leaving.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    override fun onDarkModeEnabled() {
        binding.darkBackground.show()
        binding.lightBackground.hide()
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.darkBackground.hide()
        binding.lightBackground.show()
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }

    companion object OnBoardingFreeChangeTeamLauncher {
        @JvmStatic
        fun start(
            context: Context,
            flags: Int? = null,
        ) {
            val mIntent = Intent(context, OnBoardingFreeChangeTeamActivity::class.java)
            flags?.let { mIntent.addFlags(it) }
            context.startActivity(mIntent)
        }
    }
}
