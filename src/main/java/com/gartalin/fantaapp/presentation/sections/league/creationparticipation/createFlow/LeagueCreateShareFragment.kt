/*
 * Builds the bottom sheet shown after a league is created, so the user can share it. initViews
 * first wires the link, QR code, customize, transparent and clipboard views to
 * LeagueCreateShareHandler, each with its own index from 0 to 4. It then loads the current league
 * from LeagueState. That league's id, color, name and crown drive the tints and texts set
 * afterwards, and they also feed the social share component. The host must be
 * LeagueCreateOrParticipateActivity, because the cast that hides its back button fails otherwise.
 */
package com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import app.config.LeagueState
import app.domain.action.ShareTarget
import app.league.listeners.LeagueCreateShareHandler
import app.league.listeners.LeagueCreateShareInflater
import app.ui.binding.CreateShareFragmentBinding
import app.share.ShareBottomSheet
import app.ui.helpers.applyBouncingEffect
import app.ui.helpers.clickListener
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.domain.model.league.SlimLeagueModel
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity
import androidx.core.content.ContextCompat

class LeagueCreateShareFragment : ShareBottomSheet<CreateShareFragmentBinding>(LeagueCreateShareInflater) {

    companion object {
        const val TAG = "LeagueCreateShareFragment"
        @JvmStatic fun newInstance() = LeagueCreateShareFragment()
    }

    /**
     * Holds an empty SlimLeagueModel until initViews replaces it with LeagueState's current
     * league.
     */
    var currentLeague = SlimLeagueModel()

    override fun initViews() = with(binding){
        // Each handler gets this fragment plus a distinct index (link 0, QR 1, customize 2,
        // transparent 3, clipboard 4), and that index is the only thing telling the handlers
        // apart.
        linkContainer.clickListener(LeagueCreateShareHandler(this@LeagueCreateShareFragment, 0))
        qrCodeContainer.clickListener(LeagueCreateShareHandler(this@LeagueCreateShareFragment, 1))
        customizeBtn.clickListener(LeagueCreateShareHandler(this@LeagueCreateShareFragment, 2))
        transaprent.clickListener(LeagueCreateShareHandler(this@LeagueCreateShareFragment, 3))
        clipboardCl.clickListener(LeagueCreateShareHandler(this@LeagueCreateShareFragment, 4))

        (activity as LeagueCreateOrParticipateActivity).hideBackButton()
        descriptionTv.text = TextFormatter.getHtmlText(getString(R.string.league_create_share_social_description))
        qrCodeContainer.applyBouncingEffect(500L)
        linkContainer.applyBouncingEffect(500L)
        leagueComponent.applyBouncingEffect(500L)
        // Must run before the lines below, since they read idLeague, color and name from this
        // value rather than from the default model.
        currentLeague = LeagueState.getCurrentLeague()

        idLeagueTv.text = currentLeague.idLeague
        idOtherwise.text = TextFormatter.getHtmlText(getString(R.string.league_share_otherwise))

        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color and throws
        // IllegalArgumentException for anything else, so the league color string must be in one of
        // those forms.
        val mainColor = Color.parseColor(currentLeague.color)
        leagueComponent.setBackgroundTint(mainColor)
        qrCodeContainer.backgroundTintList = ColorStateList.valueOf(mainColor)
        linkContainer.backgroundTintList = ColorStateList.valueOf(mainColor)

        customizeBtn.text = getString(R.string.button_close)
        leagueComponent.showCrown()

        clipboardCl.setBackgroundResource(R.drawable.award_voucher_dashed_stroke_dark)

        // SRC_IN keeps the icon's shape but paints it solid black whatever the theme.
        copyIv.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black), PorterDuff.Mode.SRC_IN)

        initSocialShareComponent(bottomSheetLayoutId, ShareTarget.LEAGUE, currentLeague.name, currentLeague.idLeague)
        
        // Forces the with block, and so initViews, to yield Unit whatever the last call returns.
        return@with
    }
}
