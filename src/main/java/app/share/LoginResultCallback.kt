package app.share

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.i0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.util.AppLogger
import app.ui.helpers.hideLoader
import org.json.JSONException
import java.util.Collections

/**
 * Handles results for the login launchers. Kind 0 handles the authorization-response intent, and
 * any other kind handles Google sign-in.
 */
class LoginResultCallback(
    private val activity: BaseLoginActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // In this branch a non-OK result is ignored and the loader is left as it is. Only
                // the other branch hides it.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // Read the authorization response and error that were put into the returned intent
                        val resp: si.h_2? = if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                            null
                        } else {
                            try {
                                si.h_2.S(data.getStringExtra("net.openid.appauth.AuthorizationResponse"))
                            } catch (e: JSONException) {
                                // A malformed response extra is rethrown as
                                // IllegalArgumentException. Nothing in this callback catches it.
                                throw IllegalArgumentException("Intent contains malformed auth response", e)
                            }
                        }
                        // The exception extra is parsed only to check its JSON, and the parsed
                        // value is not kept. If only an error is present, resp is null and no
                        // exchange starts.
                        if (data.hasExtra("net.openid.appauth.AuthorizationException")) {
                            try {
                                si.e_2.e(data.getStringExtra("net.openid.appauth.AuthorizationException"))
                            } catch (e: JSONException) {
                                throw IllegalArgumentException("Intent contains malformed exception data", e)
                            }
                        }
                        if (resp != null) {
                            // authorization completed, exchange the code for tokens
                            val authorizationCode = resp.g
                            // The empty map means the exchange request carries no extra
                            // parameters.
                            val additionalParameters: Map<String, String> = Collections.emptyMap()
                            val authorizationRequest = resp.d
                            a.a_2.e(additionalParameters, "additionalExchangeParameters cannot be null")
                            // A response without a code cannot be exchanged, so this throws
                            // instead of skipping the exchange.
                            if (authorizationCode == null) {
                                throw IllegalStateException("authorizationCode not available for exchange request")
                            }
                            val configuration = authorizationRequest.a_4
                            val clientId = authorizationRequest.b
                            a.a_2.d(clientId, "clientId cannot be null or empty")
                            a.a_2.d("authorization_code", "grantType cannot be null or empty")
                            val redirectUri = authorizationRequest.h
                            a.a_2.e(redirectUri.scheme, "redirectUri must have a scheme")
                            val codeVerifier = authorizationRequest.l
                            // The verifier is checked only when the original request carried one.
                            // Otherwise null is sent as the code verifier.
                            if (codeVerifier != null) {
                                si.l_2.a(codeVerifier)
                            }
                            a.a_2.d(authorizationCode, "authorization code must not be empty")
                            val parameters = com.bumptech.glide.d_2.a(additionalParameters, si.r.i)
                            val scope = authorizationRequest.k
                            // An empty scope string is passed as null, the same as having no
                            // scope.
                            val requestScope = if (TextUtils.isEmpty(scope)) null else scope
                            val tokenRequest = si.r(
                                configuration,
                                clientId,
                                requestScope,
                                "authorization_code",
                                redirectUri,
                                authorizationCode,
                                codeVerifier,
                                Collections.unmodifiableMap(parameters)
                            )
                            val service: o3.e_2 = activity.authService
                            val callback = ca.u_2(17)
                            vi.a_2.b("Initiating code exchange request to %s", configuration.b as Uri)
                            val serviceConfiguration = service.b as si.a_2
                            si.i(tokenRequest, callback, serviceConfiguration.a).execute()
                        }
                    }
                }
            }
            else -> {
                // A cancelled or failed sign-in hides the loader. A successful one is passed on to
                // handleSignInResult.
                if (result.resultCode == Activity.RESULT_OK) {
                    // Read the Google sign-in result that was put into the returned intent
                    val data = result.data
                    val failureStatus = Status.v
                    // If the intent has no data, the result is a failure with failureStatus.
                    val signInResult = if (data == null) {
                        ub.c_2(null, failureStatus)
                    } else {
                        val status = data.getParcelableExtra<Status>("googleSignInStatus")
                        val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                        // Without an account, the status from the intent is used, or failureStatus
                        // if that extra is missing. With an account, Status.e is used whatever
                        // status the intent holds.
                        if (account == null) {
                            ub.c_2(null, status ?: failureStatus)
                        } else {
                            ub.c_2(account, Status.e)
                        }
                    }
                    val resultStatus = signInResult.a
                    // The account is used only when the status check passes. Otherwise the task
                    // fails with an exception built from that status.
                    val signedInAccount = if (resultStatus.i()) signInResult.b else null
                    val signInResultFromIntent: Task<GoogleSignInAccount> = if (signedInAccount != null) {
                        Tasks.forResult(signedInAccount)
                    } else {
                        Tasks.forException(i0_2.m(resultStatus))
                    }
                    handleSignInResult(signInResultFromIntent)
                } else {
                    activity.hideLoader()
                }
            }
        }
    }

    /**
     * A missing ID token is dropped without notice. A failed task is only logged, with its status
     * code, and the activity is not called.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val idToken = account.idToken
            if (idToken != null) {
                activity.updateOnSocialGoogleResult(idToken)
            }
        } catch (e: ApiException) {
            AppLogger.w(activity.tag, "signInResult:failed code=${e.statusCode}")
        }
    }

}
