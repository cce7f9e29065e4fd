/*
 * Shows the premium sales offer built from AppConfig.config.premiumSales. The screen has either a
 * Lottie animation or a static image, a title and message picked by the device locale, and a
 * countdown to the offer's end date. The button and the close icon get an
 * OnBoardingPremiumSalesActionHandler with index 0 and 1. The theme hooks swap the dark and light
 * background views and recolour the close icon.
 */
package com.gartalin.fantaapp.presentation.sections.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.AppConfig
import app.ui.binding.OnboardingPremiumSalesBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.loadImage
import app.ui.helpers.show
import app.onboarding.OnBoardingPremiumSalesActionHandler
import app.onboarding.OnBoardingPremiumSalesBindingInflater
import app.util.DateUtil
import app.util.TextFormatter
import java.util.Date

class OnBoardingPremiumSalesActivity :
    BaseActivity<OnboardingPremiumSalesBinding>(OnBoardingPremiumSalesBindingInflater) {
    override fun setupContent() {
        binding.changeTeamBtn.clickListener(OnBoardingPremiumSalesActionHandler(this, 0))
        binding.closeIv.clickListener(OnBoardingPremiumSalesActionHandler(this, 1))

        AppConfig.config.premiumSales.let { premiumSales ->
            if (premiumSales.animationLink.isNullOrEmpty()) {
                // This branch is reached only when no animation link is set. An image is shown
                // only for a non-empty image link, and with neither link both views keep their
                // layout visibility.
                premiumSales.imageLink?.let { link ->
                    if (link.isNotEmpty()) {
                        binding.statisticIv.loadImage(premiumSales.imageLink)
                        binding.statisticIv.visibility = View.VISIBLE
                        binding.lottieAnimation.visibility = View.GONE
                    }
                }
            } else {
                binding.lottieAnimation.setAnimationFromUrl(premiumSales.animationLink)
                // INVISIBLE hides the image but keeps its layout space, whereas the image branch
                // uses GONE, which removes the animation's space entirely.
                binding.statisticIv.visibility = View.INVISIBLE
                binding.lottieAnimation.visibility = View.VISIBLE
            }

            // The title and message use the primary locale of the current resource configuration
            // to pick a language from the configured text.
            binding.titleTv.text =
                TextFormatter.getHtmlText(
                    premiumSales.title.getStringByLang(getResources().getConfiguration().locale),
                )
            binding.descriptionTv.text =
                TextFormatter.getHtmlText(
                    premiumSales.message.getStringByLang(getResources().getConfiguration().locale),
                )

            // endDate must be set in the config, because the !! throws a NullPointerException when
            // it is null. The end date comes first and the current time second.
            val dateDts =
                DateUtil.getDiffBetweenDates(
                    Date(premiumSales.endDate!!),
                    Date(),
                )
            // Only day, hours and minute are formatted in, unlike the free team-change screen,
            // which also passes a city.
            binding.description2Tv.text =
                TextFormatter.getHtmlText(
                    getString(
                        R.string.onboarding_expire_premium_description2,
                        dateDts.day,
                        dateDts.hours,
                        dateDts.minute,
                    ),
                )
        }

        binding.changeTeamBtn.changeBackgroundTintByTheme()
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

    companion object OnBoardingPremiumSalesLauncher {
        @JvmStatic
        fun start(
            context: Context,
            flags: Int? = null,
        ) {
            val mIntent = Intent(context, OnBoardingPremiumSalesActivity::class.java)
            flags?.let { mIntent.addFlags(it) }
            context.startActivity(mIntent)
        }
    }
}
