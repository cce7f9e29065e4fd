/*
 * Shows the free team-change screen: two coin animations, a change-team button and a close icon,
 * each click sent to FreeChangeTeamClickAction with an index from 0 to 3. setupContent2 fills the
 * subtitle from HTML. When a campaign background bitmap exists, it stretches that bitmap to the
 * display size. It also derives the coin alpha, requestCode and the button's enabled state from
 * TeamSession. onResume repeats the background scaling, and finish plays slide animations on exit.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.show.activity

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.util.DisplayMetrics
import app.config.CampaignManager
import app.config.TeamSession
import app.ui.binding.ActivityFreeChangeTeamBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.show
import app.util.AppLogger
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import androidx.core.content.ContextCompat
import ui.freechangeteam.CoinAnimationListener
import ui.freechangeteam.FreeChangeTeamBindingInflater
import ui.freechangeteam.FreeChangeTeamClickAction

class FreeChangeTeamActivity :
    BaseActivity<ActivityFreeChangeTeamBinding>(FreeChangeTeamBindingInflater) {

    /**
     * Public mutable state; requestCode starts at 200, and setupContent2 only ever sets it to 202,
     * never back.
     */
    var isPaymentFlow: Boolean = false
    var requestCode: Int = 200

    companion object {
        const val defaultResultCode = 0
    }

    override fun setupContent() {
        binding.coin1Btn.clickListener(FreeChangeTeamClickAction(this, 0))
        binding.coin2Btn.clickListener(FreeChangeTeamClickAction(this, 1))
        binding.changeTeamBtn.clickListener(FreeChangeTeamClickAction(this, 2))
        binding.closeIv.clickListener(FreeChangeTeamClickAction(this, 3))

        setupContent2()
        binding.changeTeamBtn.changeBackgroundTintByTheme()


    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide pair replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    override fun onDarkModeEnabled() {
        binding.darkBackground.show()
        binding.lightBackground.hide()
        // MULTIPLY with white leaves the icon's colours and alpha unchanged, since each channel is
        // multiplied by 1.
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.MULTIPLY
        )
    }

    override fun onLightModeEnabled() {
        binding.darkBackground.hide()
        binding.lightBackground.show()
        // Here MULTIPLY darkens the icon toward app_fantasy_dark instead.
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(this, R.color.app_fantasy_dark),
            PorterDuff.Mode.MULTIPLY
        )
    }

    fun setupContent2() {
        binding.subtitleTv.text =
            TextFormatter.getHtmlText(getString(R.string.show_team_change_team_subtitle))


        // The !! below relies on this check, because the bitmap is read again from CampaignManager
        // and not held in a local.
        if (CampaignManager.bitmapBGFreeChangeTeam != null) {
            try {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                val width = displayMetrics.widthPixels
                // Scales to the exact display width and height without keeping the aspect ratio,
                // so a 1000x1000 bitmap on a 1080x2340 display is stretched vertically; true asks
                // for filtered scaling.
                val bitmap: Bitmap =
                    Bitmap.createScaledBitmap(
                        CampaignManager.bitmapBGFreeChangeTeam!!,
                        width,
                        height,
                        true
                    )
                val drawable = BitmapDrawable(resources, bitmap)
                binding.backgroundIv.setImageDrawable(drawable)
            } catch (e: Exception) {
                AppLogger.debug(tag, e.toString())
            }
        }


        with(binding.coinFirstIv) {
            // A coin that TeamSession does not show stays visible, at 40% opacity.
            alpha = if (TeamSession.showFirstCoin()) 1.0f else 0.4f
        }

        with(binding.coinSecondIv) {
            alpha = if (TeamSession.showSecondCoin()) 1.0f else 0.4f
        }

        // When showSecondCoin is true, requestCode becomes 202 and the button is enabled;
        // otherwise requestCode keeps its current value and the button is disabled.
        if (TeamSession.showSecondCoin()) {
            requestCode = 202
        }
        binding.changeTeamBtn.isEnabled = TeamSession.showSecondCoin()

        with(binding) {
            // Both coins start from the same partial progress, 0.18, rather than from the
            // beginning.
            coinFirstIv.progress = 0.18f
            coinSecondIv.progress = 0.18f

            // Each coin gets its own listener, holding that coin's view and this activity.
            coinFirstIv.addAnimatorListener(
                CoinAnimationListener(
                    coinFirstIv,
                    this@FreeChangeTeamActivity
                )
            )

            coinSecondIv.addAnimatorListener(
                CoinAnimationListener(
                    coinSecondIv,
                    this@FreeChangeTeamActivity
                )
            )

        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume and rescales the image to the display pixel size, as in
        // setupContent2.
        if (CampaignManager.bitmapBGFreeChangeTeam != null) {
            try {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val bitmap: Bitmap =
                    Bitmap.createScaledBitmap(
                        CampaignManager.bitmapBGFreeChangeTeam!!,
                        displayMetrics.widthPixels,
                        displayMetrics.heightPixels,
                        true
                    )
                // A new scaled bitmap and drawable are made on every resume, and they replace the
                // image set earlier.
                val drawable = BitmapDrawable(resources, bitmap)
                binding.backgroundIv.setImageDrawable(drawable)
            } catch (e: Exception) {
                AppLogger.debug(tag, e.toString())
            }
        }
    }
}
