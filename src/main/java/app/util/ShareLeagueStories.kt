package app.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.FileProvider
import com.gartalin.fantaapp.data.remote.dto.ranking.InfoTeamRanking
import java.io.File

/** Holds what to run once the story may be shared ([addFromCamera] gets whether the camera was asked for). */
class PermissionsHelper(
    val addFromCamera: (Boolean) -> Runnable,
    val addFromGallery: ((Boolean) -> Runnable)?
)

/** Shares the team's story as soon as it is built: no permission is needed to hand a file to Instagram. */
class ShareLeagueStories(
    teamName: String,
    infoTeamRanking: InfoTeamRanking,
    activity: Activity,
    permissions: PermissionsHelper
) {
    init {
        permissions.addFromCamera(false).run()
    }
}

/**
 * Draws the story image (team name and points) into the app files (the provider's root) and opens Instagram's "add to story"
 * with it; the result comes back to the activity with request code 7.
 */
class ShareRunnable(
    private val activity: Activity,
    private val teamName: String,
    private val infoTeamRanking: InfoTeamRanking
) : Runnable {
    override fun run() {
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(200, 16, 46))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 96f; textAlign = Paint.Align.CENTER }
        canvas.drawText(teamName, 540f, 860f, paint)
        canvas.drawText("${infoTeamRanking.fantaPoints ?: 0} pts", 540f, 1020f, paint)
        val file = File(activity.getExternalFilesDir(null), "story.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
            .setDataAndType(uri, "image/png")
            .setPackage("com.instagram.android")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, 7)
    }
}
