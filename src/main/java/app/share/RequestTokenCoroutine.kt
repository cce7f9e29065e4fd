/*
 * First step of X sign-in: fetches a request token for the fixed callback URL and keeps it on the
 * activity for OAuthVerifierCoroutine. It then opens the token's authentication URL with
 * ACTION_VIEW.
 */
package app.share

import android.content.Intent
import android.net.Uri
import app.ui.helpers.hideLoader

class RequestTokenCoroutine(private val activity: BaseLoginActivity<*>) {

    suspend operator fun invoke() {
        try {
            // The token is stored before the authentication page opens, so it is already present
            // when the verifier comes back.
            activity.twitterRequestToken = activity.twitter.getOAuthRequestToken("twittersdk://formulafantasy.callback")
            activity.twitterRequestToken?.authenticationURL?.let {
                activity.runOnUiThread { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread { activity.hideLoader() }
        }
    }
}
