/*
 * Displays two credit amounts handed over as intent extras, together with a description built from
 * AppConfig.wallet.limitBoundsForRequireVoucher. start() packs the values into a Bundle, and
 * setupContent() reads them back into the fields. setupContent() then wires the close and generate
 * buttons to WalletNotEnoughActionHandler with codes 0 and 1. populateViews() turns the fields and
 * config into text, and runs again when a result with request code 12 arrives.
 */
package com.gartalin.fantaapp.presentation.sections.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import app.ui.binding.WalletNotEnoughBinding
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.AppConfig
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.util.TextFormatter
import app.wallet2.WalletNotEnoughActionHandler
import app.wallet2.WalletNotEnoughBindingInflater

internal class WalletNotEnoughActivity :
    BaseActivity<WalletNotEnoughBinding>(WalletNotEnoughBindingInflater) {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            flags: Int? = null,
            fantaCredits: String,
            credits: String
        ) {

            // Flags are optional; both amounts always travel under the keys fantaCredits and
            // credits, which setupContent reads back.
            with(Intent(context, WalletNotEnoughActivity::class.java)) {
                if (flags != null) {
                    addFlags(flags)
                }

                val b = Bundle()
                b.putString("fantaCredits", fantaCredits)
                b.putString("credits", credits)
                putExtras(b)

                context.startActivity(this)
            }
        }
    }

    /**
     * These defaults apply only when the activity starts with no extras at all; with extras but a
     * missing key, the value becomes "0", so the label shows 0 rather than 0FP.
     */
    var fantaCredits = "0FP"
    var credits = "0FP"

    override fun setupContent() {
        // Get data from intent if passed.
        intent.extras?.let {
            fantaCredits = it.getString("fantaCredits", "0")
            credits = it.getString("credits", "0")
        }

        binding.closeIv.clickListener(WalletNotEnoughActionHandler(this, 0))

        binding.generateBtn.clickListener(WalletNotEnoughActionHandler(this, 1))

        // Must run after the extras are read, otherwise the text would show the field defaults.
        populateViews()

        binding.generateBtn.changeBackgroundTintByTheme()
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

    fun populateViews() {
        binding.fantacreditsTv.text = TextFormatter.getHtmlText(
            getString(R.string.award_wallet_fantacredits, fantaCredits)
        )

        // The euro sign is appended directly, e.g. credits "12" gives "12€".
        binding.awardTv.text = "$credits€"

        binding.description1Tv.text = TextFormatter.getHtmlText(
            getString(
                R.string.wallet_not_enough_description,
                AppConfig.wallet.limitBoundsForRequireVoucher.toString()
            )
        )

        // The button is only ever enabled here, never disabled, so otherwise it keeps the state it
        // already has.
        if (AppConfig.isChampionshipEnded) {
            binding.generateBtn.isEnabled = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 12) {
            populateViews()
        }
    }
}
