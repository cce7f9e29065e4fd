/*
 * Shows the wallet voucher award: credit amount, voucher code, and three HTML-formatted
 * descriptions. The descriptions are filled from string resources with the team's points and
 * position, the voucher type and the expiry date. The close and copy icons share
 * AwardVoucherActionListener, told apart by the integer 0 or 1. The dark and light mode hooks
 * recolour both icons and swap the dashed border drawable around the code box.
 */
package com.gartalin.fantaapp.presentation.sections.home.sections.award

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.config.TeamSession
import app.award.voucher.AwardVoucherActionListener
import app.info.WalletViewModel
import app.ui.binding.AwardVoucherBinding
import app.ui.helpers.clickListener
import app.util.DateUtil
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import java.util.Date

class AwardVoucherActivity : BaseActivity<AwardVoucherBinding>(AwardVoucherBinding::inflate) {
    companion object {
        const val TAG = "AwardVoucherActivity"

        @JvmStatic
        fun start(context: Context, flags: Int? = null) {
            val intent = Intent(context, AwardVoucherActivity::class.java)
            // A null flags argument leaves the intent's flags untouched.
            flags?.let { intent.addFlags(it) }
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<WalletViewModel>()

    override fun setupContent() {
        // The same listener type serves both icons; 0 is passed for close and 1 for copy.
        binding.closeIv.clickListener(AwardVoucherActionListener(this, 0))
        binding.copyIv.clickListener(AwardVoucherActionListener(this, 1))

        // The euro sign is appended as plain text, so a credit of 10 shows as "10€".
        binding.rewardValueTv.text = "${viewModel.walletCredit}€"
        // The first placeholder gets points with an "FP" suffix, for example "120 FP", and the
        // second gets the position as text.
        binding.description1Tv.text =
            TextFormatter.getHtmlText(
                getString(
                    R.string.award_wallet_voucher_description_1,
                    "${TeamSession.myTeam.fantaPoints} FP",
                    TeamSession.myTeam.position.toString(),
                )
            )
        binding.description2Tv.text =
            TextFormatter.getHtmlText(getString(R.string.award_wallet_voucher_description_2))
        binding.voucherCodeTv.text = viewModel.walletVoucherCode
        // The voucher type fills four placeholders in this resource, followed by the formatted
        // expiry date as the fifth argument.
        binding.description3Tv.text = TextFormatter.getHtmlText(
            getString(
                R.string.award_wallet_voucher_description_3,
                viewModel.walletVoucherType,
                viewModel.walletVoucherType,
                viewModel.walletVoucherType,
                viewModel.walletVoucherType,
                DateUtil.getConvertedDate(
                    Date(AppConfig.walletExpirationDate),
                ),
            )
        )
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY blends white with the icon's own pixels, while SRC_IN replaces the copy icon's
        // colour and keeps its alpha.
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
        binding.clipboardCl.setBackgroundResource(R.drawable.award_voucher_dashed_stroke)
        binding.copyIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN)
    }

    override fun onLightModeEnabled() {
        // This mirrors the dark-mode hook with dark colours and the dark dashed border, so each
        // theme switch fully overwrites the previous tint.
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
        binding.clipboardCl.setBackgroundResource(R.drawable.award_voucher_dashed_stroke_dark)
        binding.copyIv.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN)
    }
}
