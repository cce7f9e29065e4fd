package splash

import app.util.DeeplinkUtil
import com.gartalin.fantaapp.presentation.sections.splash.SplashActivity
import links.ShortLinkCallback

/**
 * Outcome of the biometric lock at start: kind 1 (success) goes on to the incoming link and the
 * next screen; 2 (an error) and 3 (cancelled by the user) close the app.
 */
class BiometricAlertAction(private val activity: SplashActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> DeeplinkUtil.getShortLinkIntent(activity.intent, ShortLinkCallback(activity, 3))
            else -> activity.finishAffinity()
        }
    }
}
