/*
 * Base activity that builds a social share bottom sheet: it lists the installed apps from a
 * configured package array, observes team ranking results, and writes share text that depends on
 * the chosen flow. initSocialShareComponent must run before shareSocial, because it creates the
 * behavior that shareSocial expands; closeBottomsheet hides it again. For the league and
 * bring-a-friend flows, the message embeds a short link that is awaited through a suspended
 * coroutine.
 */
package app.share

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.config.AppConfig
import app.config.TeamSession
import app.domain.action.ShareTarget
import app.ranking3.RankingViewModel
import app.share2.ShareAdapter
import app.share2.ShareItem
import app.ui.binding.BottomSheetLayoutBinding
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.util.DeeplinkUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class SocialShareActivity<T : ViewBinding>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T) :
    BaseActivity<T>(bindingInflater) {

    var leagueId = ""
    var leagueName = ""
    var shareCode = ""
    /**
     * Chooses which message getMessage builds; only initSocialShareComponent sets it.
     */
    private var shareFlow = ShareTarget.TEAM
    private var shareAdapter: ShareAdapter? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    val viewModel3 by viewModels<RankingViewModel>()
    var shareTarget: ShareItem? = null
    var bottomSheetLayoutId: BottomSheetLayoutBinding? = null
    /**
     * True only for the TEAM flow; when false, Instagram is left out of the list.
     */
    private var storiesEnabled = true

    /**
     * TEAM gives a fixed text with the social web URL. LEAGUE and BRING_A_FRIEND parse a deep link
     * filled with leagueId or shareCode, wait for its short link and put it into the text. Any
     * other target yields an empty string.
     */
    internal suspend fun getMessage(): String {
        return when (shareFlow) {
            ShareTarget.TEAM -> getString(R.string.home_share_description_message, AppConfig.getSocialWebUrl())
            ShareTarget.LEAGUE -> {
                val url = Uri.parse(getString(R.string.deeplink_league_base, leagueId))
                getString(R.string.deeplink_league, leagueName, createShortLinkAsync(url))
            }
            ShareTarget.BRING_A_FRIEND -> {
                val url = Uri.parse(getString(R.string.deeplink_bring_a_friend, shareCode))
                getString(
                    R.string.bring_a_friend_deeplink,
                    shareCode,
                    createShortLinkAsync(url)
                )
            }
            else -> ""
        }
    }

    /**
     * Suspends until DeeplinkUtil hands the short link to the callback; if it is never delivered,
     * the caller stays suspended.
     */
    private suspend fun createShortLinkAsync(uri: Uri) = suspendCoroutine<Uri> {
        DeeplinkUtil.createShortLink(uri, ShortLinkCallback(it))
    }

    /**
     * Does nothing when behavior is null, so a call made before initSocialShareComponent has no
     * effect.
     */
    internal fun closeBottomsheet(behavior: BottomSheetBehavior<*>?, bottomSheetLayoutId: BottomSheetLayoutBinding) {
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetLayoutId.bottomsheetBackground.hide()
            bottomSheetLayoutId.root.translationZ = 0.0f
        }
    }

    /**
     * The flow and the league and code fields are stored first because storiesEnabled and later
     * messages depend on them; with no arguments given, the flow is LEAGUE.
     */
    fun initSocialShareComponent(
        bottomSheetLayoutId: BottomSheetLayoutBinding,
        shareFlowEnum: ShareTarget = ShareTarget.LEAGUE,
        nameLeague: String = "",
        idLeague: String = "",
        code: String = ""
    ) {
        shareFlow = shareFlowEnum
        leagueId = idLeague
        leagueName = nameLeague
        shareCode = code
        this.bottomSheetLayoutId = bottomSheetLayoutId
        storiesEnabled = shareFlow == ShareTarget.TEAM

        // The ranking observer and the adapter's click handler both go through LeagueStateHandler,
        // with 1 and 0 respectively.
        viewModel3.getInfoTeamRanking.observe(this, FunctionObserver3 { LeagueStateHandler(this, 1)(it) })

        shareAdapter = ShareAdapter { LeagueStateHandler(this, 0)(it) }
        shareAdapter?.clear()

        // Only installed packages from this array are listed, in the array's order.
        val share = resources.getStringArray(R.array.share_packages_name)

        val shareList = share.toMutableList()
        // icon is not reset for each package, so an installed package with no case below keeps the
        // last icon chosen, starting with the launcher icon.
        var icon = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
        var appName: String?
        for (pos in shareList.indices) {
            val p = packageManager.getInstalledApplications(0).firstOrNull {
                it.packageName == shareList[pos]
            }
            appName = if(p != null) packageManager.getApplicationLabel(p).toString() else null
            if(p != null) {
                when (shareList[pos]) {
                    getString(R.string.app_id_whatsapp) -> icon = ContextCompat.getDrawable(this, R.drawable.logo_whatsapp)
                    getString(R.string.app_id_messenger) -> icon = ContextCompat.getDrawable(this, R.drawable.logo_messenger)
                    getString(R.string.app_id_telegram) -> icon = ContextCompat.getDrawable(this, R.drawable.logo_telegram)
                    getString(R.string.app_id_twitter) -> icon = ContextCompat.getDrawable(this, R.drawable.logo_twitter)
                    getString(R.string.app_id_instagram) -> {
                        // Instagram Stories is only offered for the team flow
                        if (!storiesEnabled) continue
                        icon = ContextCompat.getDrawable(this, R.drawable.ic_instagram)
                        // For example, a label "X" becomes "X Stories".
                        appName = appName + " Stories"
                    }
                }
                shareAdapter?.addItem(appName, icon, shareList[pos])
            }
        }

        bottomSheetLayoutId.bottomsheetShareRecyclerview.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        bottomSheetLayoutId.bottomsheetShareRecyclerview.adapter = shareAdapter
        bottomSheetLayoutId.bottomsheetShareRecyclerview.isNestedScrollingEnabled = false
        // BottomSheetBehavior.from requires the view's layout params to carry a
        // BottomSheetBehavior, as set inside a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayoutId.bottomsheetShare)
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetListener(this, bottomSheetLayoutId))

        // The quick-close button hides the sheet the same way ShareCoroutine does.
        bottomSheetLayoutId.bottomsheetSpeedClose.clickListener {
            closeBottomsheet(bottomSheetBehavior, bottomSheetLayoutId)
        }
    }

    /**
     * If bottomSheetBehavior is still null, the sheet is not expanded, but the backdrop is still
     * made visible.
     */
    fun shareSocial(bottomSheetLayoutId: BottomSheetLayoutBinding) {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetLayoutId.bottomsheetBackground.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
