/*
 * Base for login screens that starts Google and X (Twitter) sign-in and hands the resulting tokens
 * to subclasses through updateOnSocialGoogleResult and updateOnSocialXResult. onCreate builds the
 * Google client and the twitter4j instance, so the login methods can only be used after it has
 * run. Google results come back through LoginResultCallback. The X flow runs RequestTokenCoroutine
 * and then OAuthVerifierCoroutine once onNewIntent receives the verifier.
 */
package app.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.ui.helpers.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import twitter4j.Twitter
import twitter4j.TwitterFactory
import twitter4j.auth.RequestToken
import twitter4j.conf.ConfigurationBuilder

abstract class BaseLoginActivity<T : ViewBinding>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T) : BaseActivity<T>(bindingInflater) {

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LoginResultCallback(
                this, DEFAULT_CODE
            )
        )
    }

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED. Its kind-1 callback passes the Google ID
     * token to updateOnSocialGoogleResult or hides the loader.
     */
    val googleSignInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LoginResultCallback(this, 1)
    )

    lateinit var twitter: Twitter
    /**
     * Written by RequestTokenCoroutine on an IO thread and read by OAuthVerifierCoroutine, so a
     * verifier can only be exchanged after the request step has stored a token here.
     */
    var twitterRequestToken: RequestToken? = null

    lateinit var googleSignInClient: GoogleSignInClient

    /** Opens the Google account picker; its result goes to googleSignInLauncher. */
    fun doGoogleLogin() {
        // googleSignInClient is lateinit and set in onCreate, so calling this before onCreate
        // throws UninitializedPropertyAccessException.
        googleSignInLauncher.launch(googleSignInClient.signInIntent, null)
    }
    fun doTwitterLogin() {
        // The twitter4j calls block on the network, so they run on Dispatchers.IO and post any UI
        // work back with runOnUiThread.
        CoroutineScope(Dispatchers.IO).launch {
            RequestTokenCoroutine(this@BaseLoginActivity).invoke()
        }
    }
    fun doAppleLogin() {
        toast("TODO WIP")
    }

    open fun updateOnSocialGoogleResult(token: String) {
        // Override in derived class
    }
    open fun updateOnSocialXResult(token: String, secret: String) {
        // Override in derived class
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sign-in options: the defaults plus email and an id token for the web client id.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.default_web_client_id))
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
        // twitter4j needs the consumer key and secret from string resources before it can request
        // any token.
        val builder = ConfigurationBuilder()
            .setDebugEnabled(true)
            .setOAuthConsumerKey(getString(R.string.x_api_key))
            .setOAuthConsumerSecret(getString(R.string.x_api_secret))
        val configuration = builder.build()
        val factory = TwitterFactory(configuration)
        twitter = factory.getInstance()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data
        // Only an intent whose data URI has an oauth_verifier query parameter starts the token
        // exchange; any other new intent goes no further than the super call.
        uri?.getQueryParameter("oauth_verifier")?.let {
            CoroutineScope(Dispatchers.IO).launch {
                OAuthVerifierCoroutine(this@BaseLoginActivity, it).invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
