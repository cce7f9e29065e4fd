/*
 * Shows a share screen for one league, built from the name, id and admin flag passed as intent
 * extras. setupContent reads those extras first, because the header texts and the social share
 * bottom sheet at its end both use leagueName and leagueId. Each tappable view, and the view
 * model's exitFromLeague stream, hands its events to a LeagueShareAction built with this activity
 * and its own index from 0 to 6. Tints come from the current detail league's color, and the dark
 * and light mode hooks recolor the close icon. Callers open the screen through start, which
 * launches it for a result.
 */
package com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.activity.viewModels
import app.domain.action.ShareTarget
import app.ui.binding.ShareLeagueBinding
import com.aloiadavide.fonefantasy.R
import androidx.core.content.ContextCompat
import app.config.LeagueState
import app.ui.helpers.applyBouncingEffect
import app.ui.helpers.clickListener
import app.ui.helpers.invisible
import app.league2.LeagueViewModel
import app.share.SocialShareActivity
import app.league.ui.LeagueShareAction
import app.league.ui.LiveDataCallbackObserver
import app.league.ui.ShareLeagueBindingInflater
import app.util.TextFormatter

class LeagueShareActivity : SocialShareActivity<ShareLeagueBinding>(ShareLeagueBindingInflater) {

    /**
     * Stays false until setupContent reads the extras, and it must be read before the crown and
     * description are chosen.
     */
    private var isAdmin: Boolean = false
    val viewModel: LeagueViewModel by viewModels()

    override fun setupContent() {
        // Missing extras give empty strings here, so the title, id label and share component get
        // an empty name or id, never null.
        leagueName = intent.extras?.getString("nameLeague").orEmpty()
        leagueId = intent.extras?.getString("idLeague").orEmpty()
        isAdmin = intent.extras?.getBoolean("isAdmin") ?: false

        // Each view gets its own index from 0 to 5, so one LeagueShareAction class can tell the
        // taps apart; index 6 goes to the exit result below.
        binding.closeIv.clickListener(LeagueShareAction(this, 0))
        binding.linkContainer.clickListener(LeagueShareAction(this, 1))
        binding.qrCodeContainer.clickListener(LeagueShareAction(this, 2))
        binding.transaprent.clickListener(LeagueShareAction(this, 3))
        binding.exitLeague.clickListener(LeagueShareAction(this, 4))
        binding.clipboardCl.clickListener(LeagueShareAction(this, 5))
        // Bound to this activity's lifecycle, so LiveData delivers values only while it is at
        // least started and drops the observer on destroy.
        viewModel.exitFromLeague.observe(
            this,
            LiveDataCallbackObserver(LeagueShareAction(this, 6))
        )

        binding.titleTv.text = leagueName
        binding.idLeagueTv.text = leagueId
        binding.idOtherwise.text = TextFormatter.getHtmlText(getString(R.string.league_share_otherwise))

        // Color.parseColor throws IllegalArgumentException if the stored league color is not a
        // form it accepts, such as #RRGGBB.
        val currentColor = Color.parseColor(LeagueState.getCurrentDetailLeague().color)
        val fillColorStateList: ColorStateList = ColorStateList.valueOf(currentColor)
        binding.leagueComponent.setBackgroundTint(currentColor)
        binding.qrCodeContainer.backgroundTintList = fillColorStateList
        binding.linkContainer.backgroundTintList = fillColorStateList

        binding.descriptionTv.text =
            TextFormatter.getHtmlText(getString(R.string.league_detail_share_help_admin))

        // Admins get the crown badge and the social description; everyone else sees the help-admin
        // text.
        if (isAdmin) {
            binding.leagueComponent.showCrown()
            binding.descriptionTv.text =
                TextFormatter.getHtmlText(getString(R.string.league_create_share_social_description))

        } else {
            binding.descriptionTv.text =
                TextFormatter.getHtmlText(getString(R.string.league_detail_share_help_admin))
        }

        binding.backIv.invisible()
        binding.clipboardCl.setBackgroundResource(R.drawable.award_voucher_dashed_stroke_dark)
        // SRC_IN keeps the icon's shape and fills its pixels with solid black.
        binding.copyIv.setColorFilter(
            ContextCompat.getColor(this@LeagueShareActivity, R.color.black),
            PorterDuff.Mode.SRC_IN
        )

        binding.qrCodeContainer.applyBouncingEffect(500L)
        binding.linkContainer.applyBouncingEffect(500L)
        binding.leagueComponent.applyBouncingEffect(500L)

        // leagueName and leagueId must already be set, since they go to the share component
        // together with the LEAGUE target.
        binding.bottomSheetLayoutId.apply {
            initSocialShareComponent(this, ShareTarget.LEAGUE, leagueName, leagueId)
        }
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY scales each icon pixel by the tint, so white leaves the icon's own colors
        // unchanged.
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(this, R.color.app_fantasy_dark),
            PorterDuff.Mode.MULTIPLY
        )
    }

    companion object {
        @JvmStatic
        fun start(
            activity: Activity,
            flags: Int? = null,
            extras: Bundle? = null,
        ) {
            val intent = Intent(activity, LeagueShareActivity::class.java)
            // A null flags or extras argument is simply skipped, leaving a plain intent.
            flags?.let { intent.addFlags(it) }
            extras?.let { intent.putExtras(it) }
            // Request code 14 is what the calling activity receives in onActivityResult when this
            // screen finishes.
            activity.startActivityForResult(intent, 14)
        }
    }
}
