package liveevent

import androidx.activity.OnBackPressedCallback
import com.gartalin.fantaapp.presentation.sections.home.sections.liveEvent.LiveEventActivity

/** Back steps through the live page's history first, then closes the screen. */
class LiveEventBackCallback(private val activity: LiveEventActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.binding.webView.canGoBack()) activity.binding.webView.goBack() else activity.finish()
    }
}
