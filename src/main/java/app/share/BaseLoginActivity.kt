package app.share

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.a1_2
import androidx.viewbinding.ViewBinding
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.i0_2
import app.ui.helpers.toast
import hi.p0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashSet
import twitter4j.Twitter
import twitter4j.TwitterFactory
import twitter4j.auth.RequestToken
import twitter4j.conf.ConfigurationBuilder

/**
 * Base class for login screens. Subclasses receive tokens by overriding the update methods, and by
 * default the tokens are ignored.
 */
abstract class BaseLoginActivity(bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding>) : BaseActivity(bindingInflater) {

    /**
     * Result launchers must be registered before the activity reaches STARTED, hence the
     * registration in init and in field initializers.
     */
    init {
        registerForActivityResult(
            a1_2(3),
            LoginResultCallback(
                this, DEFAULT_CODE
            )
        )
    }

    /**
     * Results from this launcher go to the Google sign-in branch of LoginResultCallback (kind 1).
     */
    val googleSignInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        a1_2(3),
        LoginResultCallback(this, 1)
    )

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var twitter: Twitter
    var twitterRequestToken: RequestToken? = null

    lateinit var googleSignInClient: ub.a_2
    lateinit var authService: o3.e_2

    /**
     * A mode of 0 throws. Mode 3 (index 2) uses the fallback intent, mode 4 uses the plain intent,
     * and any other mode uses the no-implementation intent.
     */
    fun doGoogleLogin() {
        val client = googleSignInClient
        val applicationContext = client.applicationContext
        val mode = client.c()
        val modeIndex = mode - 1
        if (mode == 0) {
            throw NullPointerException()
        }
        // Pick the sign-in intent for the client's implementation mode
        val signInIntent: Intent
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                val apiOptions = client.apiOptions as GoogleSignInOptions
                vb.h_2.a.a("getNoImplementationSignInIntent()")
                signInIntent = vb.h_2.a(applicationContext, apiOptions)
                signInIntent.action = "com.google.android.gms.auth.NO_IMPL"
            } else {
                signInIntent = vb.h_2.a(applicationContext, client.apiOptions as GoogleSignInOptions)
            }
        } else {
            val apiOptions = client.apiOptions as GoogleSignInOptions
            vb.h_2.a.a("getFallbackSignInIntent()")
            signInIntent = vb.h_2.a(applicationContext, apiOptions)
            signInIntent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
        }
        googleSignInLauncher.launch(signInIntent, null)
    }
    fun doTwitterLogin() {
        // The request token is fetched on p0.b rather than on the calling thread.
        CoroutineScope(p0.b).launch {
            RequestTokenCoroutine(this@BaseLoginActivity).invoke()
        }
    }
    fun doAppleLogin() {
        toast(this,"TODO WIP")
    }

    open fun updateOnSocialGoogleResult(token: String) {
        // Override in derived class
    }
    open fun updateOnSocialXResult(token: String, secret: String) {
        // Override in derived class
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here, so it must exist before any authorization result is handled.
        authService = o3.e_2(this)
        // Build the sign-in options from the defaults, adding the scopes and the web client id
        val defaultOptions = GoogleSignInOptions.z
        i0_2.h(defaultOptions)
        // Copies the scopes so that adding to them leaves the shared defaults unchanged.
        val scopes = HashSet<Scope>(defaultOptions.b)
        val serverAuthCodeRequested = defaultOptions.e
        val forceCodeForRefreshToken = defaultOptions.f
        val serverClientId = defaultOptions.v
        val account: Account? = defaultOptions.c
        val hostedDomain = defaultOptions.w
        val extensions = GoogleSignInOptions.j(defaultOptions.x)
        val logSessionId = defaultOptions.y
        scopes.add(GoogleSignInOptions.A)
        val webClientId = getString(R.string.default_web_client_id)
        i0_2.e(webClientId)
        // A server client id already present in the defaults must equal the web client id,
        // otherwise this throws.
        i0_2.b(serverClientId == null || serverClientId == webClientId, "two different server client ids provided")
        if (scopes.contains(GoogleSignInOptions.D)) {
            val scope: Scope = GoogleSignInOptions.C
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        // A was added above, so scopes is never empty here and B is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.B)
        }
        val googleSignInOptions = GoogleSignInOptions(
            3,
            ArrayList(scopes),
            account,
            true,
            serverAuthCodeRequested,
            forceCodeForRefreshToken,
            webClientId,
            hostedDomain,
            extensions,
            logSessionId
        )

        googleSignInClient = ub.a_2(this, qb.a_2.a, googleSignInOptions, gh.c_2(11))
        // The X client reads its key and secret from string resources and has debug output
        // enabled.
        val builder = ConfigurationBuilder()
            .setDebugEnabled(true)
            .setOAuthConsumerKey(getString(R.string.x_api_key))
            .setOAuthConsumerSecret(getString(R.string.x_api_secret))
        val configuration = builder.build()
        val factory = TwitterFactory(configuration)
        twitter = factory.getInstance()
    }

    /**
     * Any new intent whose data URI has an oauth_verifier starts the token exchange. Other intents
     * are ignored here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data
        uri?.getQueryParameter("oauth_verifier")?.let {
            CoroutineScope(p0.b).launch {
                OAuthVerifierCoroutine(this@BaseLoginActivity, it).invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
