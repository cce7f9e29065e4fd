package com.gartalin.fantaapp.presentation.sections.evribex.activity.dashboard

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import zalrazo.EvriBexViewModel
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.binding.EvriBexBinding
import app.ui.helpers.clickListener
import app.ui.helpers.setStrokeColor
import app.info.WalletViewModel

class EvriBexActivity : BaseActivity<EvriBexBinding>(EvriBexBinding::inflate) {

    companion object {
        @JvmStatic
        fun start(context: Context, flags: Int? = null, extras: Intent? = null) {
            val intent = Intent(context, EvriBexActivity::class.java)
            extras?.let {
                intent.putExtras(it)
            }
            flags?.let {
                intent.addFlags(it)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Both ViewModels are scoped to this activity instance.
     */
    private val evriBexViewModel: EvriBexViewModel by viewModels()
    private val infoViewModel: WalletViewModel by viewModels()


    override fun setupContent() {
        binding.closeIv.clickListener { onBackPressedDispatcher.onBackPressed() }
        binding.shareBtn.clickListener { evriBexViewModel.share(this) }

        binding.buttonMoreDetails.clickListener { evriBexViewModel.showMoreDetails(this) }

        // Each button passes its tier, 1 to 3, to pick which price details are shown.
        binding.buttonPrice1.clickListener { evriBexViewModel.showPriceDetails(this, 1) }
        binding.buttonPrice2.clickListener { evriBexViewModel.showPriceDetails(this, 2) }
        binding.buttonPrice3.clickListener { evriBexViewModel.showPriceDetails(this, 3) }

        evriBexViewModel.getEvriBex.observe(this) { evriBex -> binding.shareBtn.text = evriBex.code }
        // Every wallet info emission is forwarded to updateCredits.
        infoViewModel.getInfo.observe(this) { info -> evriBexViewModel.updateCredits(info) }
        // The fetch runs after the observers are attached, so its result reaches the share button.
        evriBexViewModel.getEvriBex()
    }

    /**
     * Circle strokes are black in dark mode and white in light mode.
     */
    override fun onDarkModeEnabled() {
        binding.circle1.setStrokeColor(R.color.black)
        binding.circle2.setStrokeColor(R.color.black)
        binding.circle3.setStrokeColor(R.color.black)
    }

    override fun onLightModeEnabled() {
        binding.circle1.setStrokeColor(R.color.white)
        binding.circle2.setStrokeColor(R.color.white)
        binding.circle3.setStrokeColor(R.color.white)
    }
}
