/*
 * Shares the team's ranking from a SocialShareActivity according to its stored share target. An
 * Instagram target, matched by app name or package id ignoring case, gets a story built from the
 * ranking data; other targets get a plain text message, sent directly when both app name and
 * package are known, otherwise through the system chooser. The bottom sheet closes afterwards if
 * its layout id is set.
 */
package app.share

import android.content.Intent
import app.config.TeamSession
import app.util.InstagramSharer
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking

suspend fun SocialShareActivity<*>.shareStory(it:Any) {
    val message = getMessage()
    // Instagram gets the ranking as a story instead of a text message
    if (shareTarget?.appName.equals("instagram",true)) {
        // The casts assume a Success carrying InfoTeamRanking; anything else throws.
        InstagramSharer.shareStories(this, false,TeamSession.getTeamName(),(it as UIState.Success<*>).data as InfoTeamRanking)
    }else if ( shareTarget?.packageName.equals(getString(R.string.app_id_instagram),true)){
        InstagramSharer.shareStories(this, false,TeamSession.getTeamName(),(it as UIState.Success<*>).data as InfoTeamRanking)
    }
    else {
        val appName=shareTarget?.appName
        val packageName=shareTarget?.packageName
        // Send straight to the chosen app when it is known, otherwise let the user pick one
        if (appName!=null && appName.isNotEmpty() && packageName!=null && packageName.isNotEmpty()) {
            val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage(packageName)
                putExtra(Intent.EXTRA_TEXT, message)
            }

            startActivity(sendIntent)

        }else {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, message)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, null))
        }
    }

    bottomSheetLayoutId?.also { closeBottomsheet(bottomSheetBehavior, it) }
}
