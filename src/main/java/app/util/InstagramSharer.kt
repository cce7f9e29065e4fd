/*
 * Checks whether the Instagram app can handle Instagram web view intents, and starts a league
 * stories share for a team's ranking on the activity's UI thread.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking

object InstagramSharer {

    /**
     * Lists every activity able to view an Instagram web address and returns true only if one of
     * them belongs to the Instagram package.
     */
    fun checkIfIsAvailable(packageManager: PackageManager): Boolean {
        val appInstagram = "com.instagram.android"

        val intentFilter = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/"))
        val resolveInfo: List<ResolveInfo> =
            packageManager.queryIntentActivities(intentFilter, 0)

        return resolveInfo.any { it.activityInfo.packageName == appInstagram }
    }

    fun shareStories(
        activity: Activity,
        postToFeed: Boolean = false,
        teamName: String,
        infoTeamRanking: InfoTeamRanking,
    ) {
        // ShareLeagueStories gets a PermissionsHelper whose camera callback ignores its argument
        // and builds a ShareRunnable for the same activity, team name and ranking info.
        activity.runOnUiThread {
            ShareLeagueStories(
                teamName,
                infoTeamRanking,
                activity,
                PermissionsHelper(addFromCamera = { openCamera ->
                    ShareRunnable(
                        activity,
                        teamName,
                        infoTeamRanking,
                    )
                }, null),
            )
        }
    }
}
