package podium

import androidx.activity.OnBackPressedCallback
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.activity.JalvoViaActivity

/**
 * Back on the guess-the-podium screen closes it, like its close icon.
 */
class GuessPodiumBackCallback(private val activity: JalvoViaActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
