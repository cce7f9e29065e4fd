package app.share

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import app.util.AppLogger
import app.ui.helpers.hideLoader

/**
 * Handles results for the login launchers. Kind 0 was the authorization-response intent (never
 * launched); any other kind handles Google sign-in.
 */
class LoginResultCallback(
    private val activity: BaseLoginActivity<*>,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // The AppAuth authorization-code exchange (net.openid.appauth) once handled here:
                // the launcher registered for it is never launched, so no result reaches it.
            }
            else -> {
                // A cancelled or failed sign-in hides the loader. A successful one is passed on to
                // handleSignInResult.
                if (result.resultCode == Activity.RESULT_OK) {
                    val signInResultFromIntent: Task<GoogleSignInAccount> =
                        GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    handleSignInResult(signInResultFromIntent)
                } else {
                    activity.hideLoader()
                }
            }
        }
    }

    /**
     * A missing ID token hides the loader. A failed task is logged, with its status code, and the
     * loader is hidden.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val idToken = account.idToken
            if (idToken != null) {
                activity.updateOnSocialGoogleResult(idToken)
            } else {
                activity.hideLoader()
            }
        } catch (e: ApiException) {
            AppLogger.w(activity.tag, "signInResult:failed code=${e.statusCode}")
            activity.hideLoader()
        }
    }

}
