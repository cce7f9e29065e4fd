/*
 * Shows a bring-a-friend code with a description, link and QR tiles, and a copy-to-clipboard box,
 * then hands the code to the inherited social-share component. The code and credit target arrive
 * as string extras through the same intent-building start helper as the other activities in this
 * section. setupContent wires the clickable views, styles them and fills in the texts. It calls
 * initSocialShareComponent last, after code has been read. Theme callbacks tint only the close
 * icon, because the back icon is hidden.
 */
package com.gartalin.fantaapp.presentation.sections.evribex.activity.share

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.ContextCompat.getColor
import app.share.SocialShareActivity
import com.aloiadavide.fonefantasy.R
import app.ui.binding.ShareEvriBexBinding
import app.ui.helpers.applyBouncingEffect
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.invisible
import app.domain.action.ShareTarget
import app.util.TextFormatter
import app.share.evribex.ShareClickListener

class EvriBexShareActivity :
    SocialShareActivity<ShareEvriBexBinding>(ShareEvriBexBinding::inflate) {

    companion object {
        @JvmStatic
        fun start(activity: Activity, integer: Int? = null, bundle: Bundle? = null) {
            val intent = Intent(activity, EvriBexShareActivity::class.java)
            integer?.let {
                intent.addFlags(it)
            }
            bundle?.let {
                intent.putExtras(it)
            }
            activity.startActivity(intent)
        }
    }

    var code: String = ""
    var targetFantaCredits: String = ""

    override fun setupContent() {
        // Kotlin's toString on a null String gives the text "null", so a missing bundle or key
        // shows that word rather than an empty string.
        code = intent.extras?.getString("code").toString()
        targetFantaCredits = intent.extras?.getString("targetFantaCredits").toString()

        // Each view gets its own ShareClickListener bound to this activity, with a distinct index
        // from 0 to 4.
        binding.closeBtn.clickListener(ShareClickListener(this, 0))
        binding.linkContainer.clickListener(ShareClickListener(this, 1))
        binding.qrCodeContainer.clickListener(ShareClickListener(this, 2))
        binding.transaprent.clickListener(ShareClickListener(this, 3))
        binding.clipboardCl.clickListener(ShareClickListener(this, 4))

        binding.idOtherwise.text =
            TextFormatter.getHtmlText(getString(R.string.bring_a_frienad_share_otherwise))

        binding.qrCodeContainer.changeBackgroundTintByTheme()
        binding.linkContainer.changeBackgroundTintByTheme()
        binding.backIv.invisible()
        // The dark dashed background and the black copy icon are set regardless of theme; SRC_IN
        // repaints the icon's visible pixels fully black and keeps their alpha.
        binding.clipboardCl.setBackgroundResource(R.drawable.award_voucher_dashed_stroke_dark)
        binding.copyIv.setColorFilter(getColor(this, R.color.black), PorterDuff.Mode.SRC_IN)

        binding.code.text = code
        // targetFantaCredits is put into the format string before the HTML is parsed, so any
        // markup in that value is parsed as well.
        binding.descriptionTv.text = TextFormatter.getHtmlText(
            getString(
                R.string.bring_a_friend_share_description,
                targetFantaCredits
            )
        )

        binding.qrCodeContainer.applyBouncingEffect(500)
        binding.linkContainer.applyBouncingEffect(500)
        binding.shareLogo.applyBouncingEffect(500)
        // Runs after code is assigned, so the share component receives the same value shown in
        // binding.code.
        initSocialShareComponent(
            binding.bottomSheetLayoutId,
            ShareTarget.BRING_A_FRIEND,
            code = code
        )
    }

    override fun onDarkModeEnabled() {
        binding.closeIv.setColorFilter(getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(
            getColor(
                this,
                R.color.app_fantasy_dark
            ), PorterDuff.Mode.MULTIPLY
        )
    }
}
