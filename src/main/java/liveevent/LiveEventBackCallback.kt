package liveevent

import androidx.activity.OnBackPressedCallback
import com.gartalin.fantaapp.presentation.sections.home.sections.liveEvent.LiveEventActivity

/** Back walks the live page's history first and leaves the screen once there is none. */
class LiveEventBackCallback(private val activity: LiveEventActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val webView = activity.binding.webView
        if (webView.canGoBack()) webView.goBack() else activity.finish()
    }
}
