package links

import android.app.Activity
import com.gartalin.fantaapp.presentation.sections.login.activity.LoginActivity

/**
 * Receives the link found at start as (path, code), both empty when there is none. Kind 3 (the
 * splash screen) opens the sign-in screen with them and closes the splash.
 */
class ShortLinkCallback(private val activity: Activity, private val kind: Int) : (String, String) -> Unit {
    override fun invoke(path: String, code: String) {
        when (kind) {
            3 -> {
                LoginActivity.start(activity, deepLinkType = path, deepLink = code, intent = activity.intent)
                activity.finish()
            }
            else -> {}
        }
    }
}
