/*
 * Opens a string as a link through an ACTION_VIEW intent started from the app's current activity.
 */
package app.util

import android.content.Intent
import android.net.Uri
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import java.net.MalformedURLException
import java.net.URL

object BrowserUtil {

    fun openUrl(url : String){
        val activity = FormulaFantasyApplication.application()?.currentActivity ?: return
        try{
            // Only parsed to reject malformed strings; the result is discarded.
            URL(url)
        }catch (e : MalformedURLException){
            AppLogger.debug("BrowserUtil", "invalid url to open")
            return
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
