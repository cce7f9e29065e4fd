// Stand-in for Google Sign-In (play-services-auth): Google's account picker is not rebuilt. The
// sign-in intent opens SignInHubActivity, which answers at once with the account set in
// pickedAccount (none: the sign-in is cancelled). The app then posts the account's id token to its
// own backend, as with the real service.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInAccount(val idToken: String?, val email: String?)

class GoogleSignInOptions private constructor(val idTokenClientId: String?, val emailRequested: Boolean) {
    class Builder(from: GoogleSignInOptions) {
        private var clientId = from.idTokenClientId
        private var email = from.emailRequested
        fun requestEmail() = apply { email = true }
        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }
        fun build() = GoogleSignInOptions(clientId, email)
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInClient(private val context: Context, val options: GoogleSignInOptions) {
    val signInIntent: Intent get() = Intent(context, SignInHubActivity::class.java)

    fun signOut(): Task<Void?> {
        GoogleSignIn.signedIn = null
        return Tasks.forResult(null)
    }
}

object GoogleSignIn {
    private const val EXTRA_ID_TOKEN = "googleSignInIdToken"
    private const val EXTRA_EMAIL = "googleSignInEmail"

    /** The account the picker hands back; a test sets it. */
    @JvmStatic var pickedAccount: GoogleSignInAccount? = null
    internal var signedIn: GoogleSignInAccount? = null

    @JvmStatic fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        if (data != null && data.hasExtra(EXTRA_ID_TOKEN)) {
            val account = GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN), data.getStringExtra(EXTRA_EMAIL))
            signedIn = account
            Tasks.forResult(account)
        } else Tasks.forException(ApiException(Status(12501)))

    internal fun resultFor(account: GoogleSignInAccount): Intent =
        Intent().putExtra(EXTRA_ID_TOKEN, account.idToken).putExtra(EXTRA_EMAIL, account.email)
}

/** The picker: returns [GoogleSignIn.pickedAccount], or cancels when none is set. */
class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = GoogleSignIn.pickedAccount
        if (account == null) setResult(RESULT_CANCELED) else setResult(RESULT_OK, GoogleSignIn.resultFor(account))
        finish()
    }
}
