/*
 * Shows the EvriBex dashboard and sends every tap in it, and each update from its two LiveData
 * sources, to EvriBexStateObserver objects that differ only by an integer. getEvriBex and getInfo
 * are observed through FunctionObserver wrappers before the fetch starts. All three prize buttons
 * share code 5. The theme hooks set the stroke of the three circle views to black in dark mode and
 * to white in light mode.
 */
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
import presentation.evribex.dashboard.EvriBexStateObserver
import presentation.evribex.dashboard.FunctionObserver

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
     * Both view models come from viewModels(), so they are scoped to this activity and the same
     * instances are returned after it is recreated.
     */
    val evriBexViewModel: EvriBexViewModel by viewModels()
    val infoViewModel: WalletViewModel by viewModels()


    override fun setupContent() {
        // Each listener gets its own observer instance, and only the integer tells them apart.
        binding.closeIv.clickListener(EvriBexStateObserver(this, 2))
        binding.shareBtn.clickListener(EvriBexStateObserver(this, 3))

        binding.buttonMoreDetails.clickListener(EvriBexStateObserver(this, 4))

        // An unlocked prize button reloads the wallet info, whose success opens the wallet flow.
        binding.buttonPrice1.clickListener(EvriBexStateObserver(this, 5))
        binding.buttonPrice2.clickListener(EvriBexStateObserver(this, 5))
        binding.buttonPrice3.clickListener(EvriBexStateObserver(this, 5))

        // These observers follow this activity's lifecycle: they get values only while it is at
        // least started and are removed when it is destroyed.
        evriBexViewModel.getEvriBex.observe(this, FunctionObserver(EvriBexStateObserver(this, 0)))
        infoViewModel.getInfo.observe(this, FunctionObserver(EvriBexStateObserver(this, 1)))
        // The fetch runs after the observers are attached, so its result reaches them.
        evriBexViewModel.getEvriBex()
    }

    override fun onDarkModeEnabled() {
        // Both hooks set all three circles, so no circle keeps the stroke color of the other
        // theme.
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
