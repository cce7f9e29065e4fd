/*
 * Builds the share bottom sheet that fragments extending this class embed, and composes the
 * message to send for the chosen target. initSocialShareComponent must run first: it stores the
 * flow, league id and name, fills ShareAdapter with the configured share apps that are installed,
 * and attaches the sheet's behavior and close button. shareSocial then opens the sheet, and
 * getMessage builds the text. For the league flow, getMessage suspends on a short-link callback.
 * Closing is posted to the UI thread.
 */
package app.share

import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.config.AppConfig
import app.domain.action.ShareTarget
import app.lambdas.CloseBottomSheetRunnable
import app.ranking3.RankingViewModel
import app.share2.ShareAdapter
import app.share2.ShareItem
import app.ui.binding.BottomSheetLayoutBinding
import app.ui.helpers.clickListener
import app.util.DeeplinkUtil
import com.aloiadavide.fonefantasy.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.coroutines.suspendCoroutine

abstract class ShareBottomSheet<T : ViewBinding>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T) : BindingFragment<T>(
    bindingInflater
) {
    private var shareAdapter: ShareAdapter? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    internal var bottomSheetBinding: BottomSheetLayoutBinding? = null
    internal var shareOptions: ShareItem? = null
    private var idLeague: String = ""
    private var nameLeague: String = ""
    protected var shareFlow: ShareTarget = ShareTarget.TEAM
    private var showStories = true
    val viewModel: RankingViewModel by viewModels()

    /**
     * Picks the text by shareFlow. Only the LEAGUE branch suspends, because it waits for a short
     * link built from idLeague. Targets not listed fall to the else branch.
     */
    internal suspend fun getMessage(): String {
        return when (shareFlow) {
            ShareTarget.TEAM -> {
                getString(R.string.home_share_description_message, AppConfig.getSocialWebUrl())
            }
            ShareTarget.LEAGUE -> {
                val shortUri = createShortLinkAsync(Uri.parse(getString(R.string.deeplink_league_base, idLeague)))
                getString(R.string.deeplink_league, nameLeague, shortUri)
            }
            ShareTarget.SHARE_APP -> getString(R.string.deeplink_share_app, getString(R.string.deeplink_base))
            else -> ""
        }
    }

    /**
     * Bridges the callback API to a coroutine. The caller stays suspended until ShortLinkCallback2
     * resumes the continuation it is given.
     */
    private suspend fun createShortLinkAsync(link: Uri): Uri = suspendCoroutine { continuation -> DeeplinkUtil.createShortLink(link, ShortLinkCallback2(continuation)) }

    internal fun closeBottomsheet(bottomSheetBehavior: BottomSheetBehavior<*>, bottomSheetBinding: BottomSheetLayoutBinding) {
        // Posting through runOnUiThread lets this be called from a background thread or coroutine.
        requireActivity().runOnUiThread(CloseBottomSheetRunnable(12, bottomSheetBehavior, bottomSheetBinding))
    }

    /**
     * Must run before shareSocial, since bottomSheetBehavior stays null until it is set at the end
     * of this method. The flow defaults to LEAGUE.
     */
    fun initSocialShareComponent(bottomSheetLayoutId: BottomSheetLayoutBinding, shareFlowEnum: ShareTarget = ShareTarget.LEAGUE, nameLeague: String = "", idLeague: String = "") {
        shareFlow = shareFlowEnum
        this.idLeague = idLeague
        this.nameLeague = nameLeague
        bottomSheetBinding = bottomSheetLayoutId
        // The Stories entry is offered only when the flow is TEAM.
        showStories = shareFlow == ShareTarget.TEAM
        // The fragment is the lifecycle owner, so each call adds another observer.
        viewModel.getInfoTeamRanking.observe(this, FunctionObserver3(ActivityStateCallback(this)))
        shareAdapter = ShareAdapter(ShareItemCallback(this)).apply {
            this.clear()
        }
        // The order of this resource array sets the order of the rows in the sheet.
        val idAppSharePackage = listOf(*resources.getStringArray(R.array.share_packages_name))
        // Both values live outside the loop. A matched package that hits none of the checks below
        // keeps the icon from the previous match, or the launcher icon if it is first.
        var iconIdApp: Drawable? = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_launcher)
        var appName: String? = ""
        for ((src, element) in ArrayList(idAppSharePackage).withIndex()) {
            var internalApp: ApplicationInfo? = null
            // Scans every installed application for each configured package and keeps the first
            // whose package name matches.
            for (packageInfo in requireActivity().packageManager.getInstalledApplications(0)) {
                if (packageInfo?.packageName == element) {
                    internalApp = packageInfo
                    break
                }
            }
            if (internalApp != null) appName = requireActivity().packageManager.getApplicationLabel(internalApp).toString()
            if (internalApp != null) {
                if (idAppSharePackage[src] == getString(R.string.app_id_whatsapp))
                    iconIdApp = ContextCompat.getDrawable(requireContext(), R.drawable.ic_whatsapp_32)
                else if (idAppSharePackage[src] == getString(R.string.app_id_messenger))
                    iconIdApp = ContextCompat.getDrawable(requireContext(), R.drawable.ic_messenger_32)
                else if (idAppSharePackage[src] == getString(R.string.app_id_telegram))
                    iconIdApp = ContextCompat.getDrawable(requireContext(), R.drawable.ic_telegram_32)
                else if (idAppSharePackage[src] == getString(R.string.app_id_twitter))
                    iconIdApp = ContextCompat.getDrawable(requireContext(), R.drawable.ic_twitter_32)
                else if (idAppSharePackage[src] == getString(R.string.app_id_instagram))
                    // Instagram is offered as Stories, and only in the team flow
                    if (showStories) {
                        iconIdApp = ContextCompat.getDrawable(requireContext(), R.drawable.introduction_ic_instagram_24)
                        appName = "${appName}${" Stories"}"
                    } else {
                        continue
                    }
                // Runs for every installed match, whichever branch of the chain set the icon.
                shareAdapter?.addItem(appName, iconIdApp, idAppSharePackage[src])
            }
        }
        bottomSheetLayoutId.bottomsheetShareRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        bottomSheetLayoutId.bottomsheetShareRecyclerview.adapter = shareAdapter
        // With nested scrolling off, the list does not take drag gestures that the bottom sheet
        // should handle.
        bottomSheetLayoutId.bottomsheetShareRecyclerview.isNestedScrollingEnabled = false
        // BottomSheetBehavior.from throws if bottomsheetShare has no bottom sheet behavior in its
        // CoordinatorLayout params.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayoutId.bottomsheetShare).apply {
            addBottomSheetCallback(BottomSheetSlideCallback(this@ShareBottomSheet, bottomSheetLayoutId))
        }
        bottomSheetLayoutId.bottomsheetSpeedClose.clickListener {
            bottomSheetBehavior?.let {
                // Clears any pending selection before collapsing, so closing does not act on it.
                shareOptions = null
                closeBottomsheet(it, bottomSheetLayoutId)
            }
        }
    }

    fun shareSocial(bottomSheetLayoutId: BottomSheetLayoutBinding) {
        // Does nothing if initSocialShareComponent has not set the behavior yet. The background
        // still becomes visible.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetLayoutId.bottomsheetBackground.visibility = View.VISIBLE
    }
}
