/*
 * Hides the activity's loader once the web view reports 100 percent progress. Any lower progress
 * value leaves the loader showing, and the loader is hidden again on each later report of 100.
 */
package app.liveevent

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.helpers.hideLoader
import com.gartalin.fantaapp.presentation.sections.home.sections.liveEvent.LiveEventActivity

class LiveEventChromeClient(private val activity: LiveEventActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) activity.hideLoader()
    }
}
