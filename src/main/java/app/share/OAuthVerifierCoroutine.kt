/*
 * Second step of X sign-in: trades the stored request token and the verifier for an access token,
 * then passes its token and secret to the activity on the UI thread.
 */
package app.share

import app.ui.helpers.hideLoader
import twitter4j.auth.AccessToken

class OAuthVerifierCoroutine(private val activity: BaseLoginActivity<*>, private val verifier: String) {

    suspend operator fun invoke() {
        try {
            // Exchange the verifier for an access token
            val accessToken: AccessToken = activity.twitter.getOAuthAccessToken(activity.twitterRequestToken, verifier)
            activity.runOnUiThread { activity.updateOnSocialXResult(accessToken.token, accessToken.tokenSecret) }
        } catch (e: Exception) {
            // Any exception, network or otherwise, hides the loader on the UI thread so the screen
            // does not stay busy.
            e.printStackTrace()
            activity.runOnUiThread { activity.hideLoader() }
        }
    }
}
