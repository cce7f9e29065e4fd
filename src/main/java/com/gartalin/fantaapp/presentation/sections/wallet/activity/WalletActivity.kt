/*
 * Shows the wallet screen and wires its actions and data to this activity's WalletViewModel. The
 * close icon and the coupon button each get a WalletActivityObserver built with this activity and
 * its own integer code. Three LiveData streams are observed through the same observer type with
 * codes 2 to 4. The info load is requested only after every observer is registered.
 */
package com.gartalin.fantaapp.presentation.sections.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import androidx.activity.viewModels
import app.ui.binding.WalletBinding
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.helpers.clickListener
import app.info.WalletViewModel
import app.wallet2.LiveDataObserverWrapper
import app.wallet2.WalletActivityObserver
import app.wallet2.WalletBindingInflater

internal class WalletActivity : BaseActivity<WalletBinding>(WalletBindingInflater) {

    companion object {
        const val TAG = "WalletActivity"

        @JvmStatic
        fun start(
            context: Context,
            flags: Int? = null
        ) {
            // Both branches build the same explicit intent; flags are added only when the caller
            // passes a non-null value.
            if (flags != null) {
                with(Intent(context, WalletActivity::class.java)) {
                    addFlags(flags)
                    context.startActivity(this)
                }
            } else {
                with(Intent(context, WalletActivity::class.java)) {
                    context.startActivity(this)
                }
            }
        }
    }

    var loaded = false

    /**
     * Created lazily by viewModels() and kept across configuration changes, so the observers
     * attached in setupContent keep using the same instance.
     */
    val viewModel: WalletViewModel by viewModels()

    override fun setupContent() {
        binding.closeIv.clickListener(WalletActivityObserver(this, 0))

        binding.generateCouponBtn.clickListener(WalletActivityObserver(this, 1))

        viewModel.getInfo.observe(this, LiveDataObserverWrapper(WalletActivityObserver(this, 2)))
        viewModel.getAllVoucherType.observe(this, LiveDataObserverWrapper(WalletActivityObserver(this, 3)))
        viewModel.selectVoucherType.observe(this, LiveDataObserverWrapper(WalletActivityObserver(this, 4)))

        viewModel.getInfo()
    }

    override fun onDarkModeEnabled() {
        // Multiplying by white leaves the icon's colours unchanged, while light mode multiplies
        // them by app_fantasy_dark.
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
