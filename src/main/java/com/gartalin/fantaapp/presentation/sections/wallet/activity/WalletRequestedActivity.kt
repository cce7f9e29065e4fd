/*
 * Shows a confirmation with two credit amounts and a voucher type received as intent extras, and
 * fills three text views once in setupContent. start() puts the strings in a Bundle and adds
 * isFromWallet as a separate boolean extra on the same intent. The close icon is handled by
 * ActionHandler with code 25.
 */
package com.gartalin.fantaapp.presentation.sections.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import app.ui.binding.WalletRequestedBinding
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.helpers.clickListener
import app.campaigns.ActionHandler
import app.util.TextFormatter
import app.wallet2.WalletRequestedBindingInflater

internal class WalletRequestedActivity :
    BaseActivity<WalletRequestedBinding>(WalletRequestedBindingInflater) {

    companion object {
        const val TAG = "WalletRequestedActivity"

        @JvmStatic
        fun start(
            context: Context,
            flags: Int? = null,
            fantaCredits: String,
            credits: String,
            voucherType: String,
            isFromWallet: Boolean = false
        ) {

            with(Intent(context, WalletRequestedActivity::class.java)) {
                if (flags != null) {
                    addFlags(flags)
                }

                val b = Bundle()
                b.putString("fantaCredits", fantaCredits)
                b.putString("credits", credits)
                b.putString("voucherType", voucherType)
                putExtras(b)
                // putExtra after putExtras adds to the same extras, so the boolean sits beside the
                // three strings.
                putExtra("isFromWallet", isFromWallet)

                context.startActivity(this)
            }
        }
    }

    /**
     * With extras present but a key missing, the value becomes "0" rather than these defaults, so
     * voucherType then reads "0" instead of an empty string.
     */
    var fantaCredits = "0FP"
    var credits = "0FP"
    var voucherType = ""

    override fun setupContent() {
        binding.closeIv.clickListener(ActionHandler(this, 25))

        // Get data from intent if passed.
        intent.extras?.let {
            fantaCredits = it.getString("fantaCredits", "0")
            credits = it.getString("credits", "0")
            voucherType = it.getString("voucherType", "0")
        }

        binding.fantacreditsTv.text = TextFormatter.getHtmlText(
            getString(R.string.award_wallet_fantacredits, fantaCredits)
        )

        binding.awardTv.text = "$credits€"

        // The string resource is filled with credits first and voucherType second, so this order
        // must match its placeholders.
        binding.description1Tv.text = TextFormatter.getHtmlText(
            getString(R.string.award_wallet_requested_description, credits, voucherType)
        )
    }

    override fun onDarkModeEnabled() {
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
