/*
 * Carries out the share once ranking data has arrived: it builds the message text, sends it to
 * Instagram Stories, to one app's plain-text send intent or to the system chooser, and then closes
 * the bottom sheet.
 */
package app.share

import android.content.Intent
import app.config.TeamSession
import app.util.InstagramSharer
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking

internal class ShareCoroutine(private val activity: ShareBottomSheet<*>, private val state: UIState<*>) {
    suspend fun run() {
        val title = activity.getMessage()
        val shareOption = activity.shareOptions
        // Instagram is matched by app name ignoring case, or by its package id; only this branch
        // uses the ranking data, cast from the Success state, and the message text is not passed
        // to it.
        if (shareOption?.appName.equals("instagram", true) ||
            shareOption?.packageName.equals(activity.getString(R.string.app_id_instagram), true)) {
            InstagramSharer.shareStories(activity.requireActivity(), false, TeamSession.getTeamName(),
                (state as UIState.Success<*>).data as InfoTeamRanking)
        } else if (!shareOption?.appName.isNullOrEmpty() && !shareOption?.packageName.isNullOrEmpty()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.setPackage(shareOption?.packageName)
            shareIntent.putExtra(Intent.EXTRA_TEXT, title)
            activity.requireContext().startActivity(shareIntent)
        } else {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, title)
            sendIntent.type = "text/plain"
            activity.requireContext().startActivity(Intent.createChooser(sendIntent, null))
        }

        activity.bottomSheetBehavior?.let { b -> activity.bottomSheetBinding?.let { activity.closeBottomsheet(b, it) } }
    }
}
