/*
 * Sends social-login and user/premium requests to the backend through Retrofit and turns each
 * reply into a UIState handed to a caller-supplied lambda. Each public method builds a call on
 * ApiRegistry.apiBE, enqueues it asynchronously and returns at once. The matching private callback
 * class later sorts the reply into ApiSuccess or ApiError by HTTP status and body presence, then
 * maps that to UIState.Success or UIState.Failure. The login callbacks store the returned access
 * token in shared preferences before reporting it, while the user and premium callbacks store the
 * converted user in UserSession first. All six callbacks repeat the same status-to-message
 * mapping, so a change to error wording has to be made in each one.
 */
package app.remote.auth

import android.util.Log
import app.api.ApiRegistry
import app.config.UserSession
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginFacebookDto
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginGoogleDto
import com.gartalin.fantaapp.data.remote.dto.auth.SocialLoginXDto
import com.gartalin.fantaapp.data.remote.dto.responseStatus.GenericResponseStatus
import com.gartalin.fantaapp.data.remote.dto.user.BecomesPremiumDto
import com.gartalin.fantaapp.data.remote.dto.user.FCMTokenModel
import com.gartalin.fantaapp.data.remote.dto.user.UserDto
import com.gartalin.fantaapp.data.remote.dto.user.toModel
import com.google.gson.Gson
import app.network.ApiResult

/**
 * No method returns a value, so callers learn the outcome only through the result lambda, after
 * the network call completes.
 */
class AuthRemoteSourceImpl(val gson: Gson) : AuthApi {
    override fun loginWithFacebook(
        token: SocialLoginFacebookDto.Request,
        result: (UIState<*>) -> Unit
    ) {
        // enqueue returns immediately; Retrofit later calls one of the callback's two methods, and
        // each of them invokes result once.
        ApiRegistry.apiBE.socialLoginFacebook(token).enqueue(FacebookLoginCallback(result))
    }

    override fun loginWithGoogle(
        token: SocialLoginGoogleDto.Request,
        result: (UIState<*>) -> Unit
    ) {
        // Handled by GoogleLoginCallback, which also saves the token before reporting it.
        ApiRegistry.apiBE.socialLoginGoogle(token).enqueue(GoogleLoginCallback(result))
    }

    override fun loginWithX(
        token: SocialLoginXDto.Request,
        result: (UIState<*>) -> Unit
    ) {
        ApiRegistry.apiBE.socialLoginX(token).enqueue(XLoginCallback(result))
    }

    override fun becomesPremium(req: BecomesPremiumDto, result: (UIState<*>) -> Unit) {
        // On success the callback replaces the session user with the one the server returns, so
        // premium state read from UserSession matches the server's answer.
        ApiRegistry.apiBE.becomesPremium(req).enqueue(BecomesPremiumCallback(result))
    }

    override fun getUser(tokenModel : FCMTokenModel, result: (UIState<*>) -> Unit) {
        // The FCM token model is sent as the request body, and the reply refreshes UserSession in
        // the same way becomesPremium does.
        ApiRegistry.apiBE.getUser(tokenModel).enqueue(GetUserCallback(result))
    }

    override fun cancelPremium(result: (UIState<*>) -> Unit) {
        // No request body is sent, and the caller receives Success(true) rather than a user model.
        ApiRegistry.apiBE.cancelPremium().enqueue(CancelPremiumCallback(result))
    }




        /**
         * Converts the Facebook login reply into a UIState whose success payload is the access
         * token string.
         */
        private class FacebookLoginCallback (
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<SocialLoginFacebookDto.Response>> {
        override fun onFailure(
            call: Call<GenericResponseStatus<SocialLoginFacebookDto.Response>>?,
            t: Throwable?,
        ) {
            // Every transport or conversion failure gets the fixed message "Network error"; the
            // throwable's own text reaches only the log.
            val result2 = ApiResult.ApiError("Network error")
            result.invoke(UIState.Failure(result2.errorMessage))
            Log.e("onFailure Service", t?.message.toString())
        }

        override fun onResponse(
            call: Call<GenericResponseStatus<SocialLoginFacebookDto.Response>>?,
            response: Response<GenericResponseStatus<SocialLoginFacebookDto.Response>>,
        ) {

            // isSuccessful on the raw OkHttp response is true only for codes 200..299; a 2xx reply
            // whose body is null, for example a 204, becomes ApiError "No response body".
            val result2 = if (response.raw().isSuccessful) {
                val ok = response.body()
                if (ok != null) {
                    ApiResult.ApiSuccess(ok)
                } else {
                    ApiResult.ApiError("No response body")
                }
            } else {
                // The error text is the code followed by a label: 500 gives "500 Internal server
                // error" and 404 gives "404 Not found". For 602 the server's reason phrase is
                // used, so a phrase "Foo" gives "602 Foo". Any other code, such as 401, gives "401
                // Generic error".
                val httpCode = response.raw().code
                ApiResult.ApiError(
                    when (httpCode) {
                        500 -> {
                            "$httpCode Internal server error"
                        }
                        404 -> {
                            "$httpCode Not found"
                        }
                        602 -> {
                            "$httpCode ${response.raw().message}"
                        }
                        else -> {
                            "$httpCode Generic error"
                        }
                    },
                )
            }

            // result2 is built as one of these two types, so exactly one branch reports to the
            // caller.
            if (result2 is ApiResult.ApiSuccess) {

                if (result2.data.obj.accessToken != null) {
                    // The token is saved before the caller is notified, so code reacting to
                    // Success can already read it from preferences under ACCESS_TOKEN_STORED.
                    SharedPrefUtil.with().save(PreferenceKeys.ACCESS_TOKEN_STORED, result2.data.obj.accessToken)
                    result.invoke(UIState.Success(result2.data.obj.accessToken))
                }else{
                    // A 2xx reply without an access token is reported as a failure, and nothing is
                    // written to preferences.
                    result.invoke(UIState.Failure(""))
                }

            } else if (result2 is ApiResult.ApiError) {
                // The caller receives the message built above, for example "500 Internal server
                // error".
                result.invoke(UIState.Failure(result2.errorMessage))
            }
        }
    }

    /**
     * Follows the same flow as FacebookLoginCallback, typed for the Google response; the success
     * payload is again the access token string.
     */
    private class GoogleLoginCallback (
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<SocialLoginGoogleDto.Response>> {

        /**
         * A dropped connection, a timeout or an unparsable body all end here with the same
         * "Network error" failure.
         */
        override fun onFailure(
            call: Call<GenericResponseStatus<SocialLoginGoogleDto.Response>>?,
            t: Throwable?,
        ) {
            val result2 = ApiResult.ApiError("Network error")
            result.invoke(UIState.Failure(result2.errorMessage))
            Log.e("onFailure Service", t?.message.toString())
        }

        override fun onResponse(
            call: Call<GenericResponseStatus<SocialLoginGoogleDto.Response>>?,
            response: Response<GenericResponseStatus<SocialLoginGoogleDto.Response>>,
        ) {

            // Only a 2xx status together with a non-null body counts as success.
            val result2 = if (response.raw().isSuccessful) {
                val ok = response.body()
                if (ok != null) {
                    ApiResult.ApiSuccess(ok)
                } else {
                    ApiResult.ApiError("No response body")
                }
            } else {
                // The mapping is the same as in FacebookLoginCallback, so only 500, 404 and 602
                // get their own wording.
                val httpCode = response.raw().code
                ApiResult.ApiError(
                    when (httpCode) {
                        500 -> {
                            "$httpCode Internal server error"
                        }
                        404 -> {
                            "$httpCode Not found"
                        }
                        602 -> {
                            "$httpCode ${response.raw().message}"
                        }
                        else -> {
                            "$httpCode Generic error"
                        }
                    },
                )
            }

            if (result2 is ApiResult.ApiSuccess) {

                if (result2.data.obj.accessToken != null) {
                    // The token is stored before the result is delivered, in the same order as in
                    // the Facebook path.
                    SharedPrefUtil.with().save(PreferenceKeys.ACCESS_TOKEN_STORED, result2.data.obj.accessToken)
                    result.invoke(UIState.Success(result2.data.obj.accessToken))
                }else{
                    // The login is treated as failed when the server omits the token.
                    result.invoke(UIState.Failure(""))
                }

            } else if (result2 is ApiResult.ApiError) {
                result.invoke(UIState.Failure(result2.errorMessage))
            }
        }
    }

    // The X login endpoint answers with the same payload shape as the Google one.
    private class XLoginCallback (
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<SocialLoginGoogleDto.Response>> {

        /**
         * On a transport failure the caller receives "Network error", and the cause is logged.
         */
        override fun onFailure(
            call: Call<GenericResponseStatus<SocialLoginGoogleDto.Response>>?,
            t: Throwable?,
        ) {
            val result2 = ApiResult.ApiError("Network error")
            result.invoke(UIState.Failure(result2.errorMessage))
            Log.e("onFailure Service", t?.message.toString())
        }

        override fun onResponse(
            call: Call<GenericResponseStatus<SocialLoginGoogleDto.Response>>?,
            response: Response<GenericResponseStatus<SocialLoginGoogleDto.Response>>,
        ) {

            // The reply is classified in the same way as in the other login callbacks before the
            // token is read.
            val result2 = if (response.raw().isSuccessful) {
                val ok = response.body()
                if (ok != null) {
                    ApiResult.ApiSuccess(ok)
                } else {
                    ApiResult.ApiError("No response body")
                }
            } else {
                val httpCode = response.raw().code
                ApiResult.ApiError(
                    when (httpCode) {
                        500 -> {
                            "$httpCode Internal server error"
                        }
                        404 -> {
                            "$httpCode Not found"
                        }
                        602 -> {
                            "$httpCode ${response.raw().message}"
                        }
                        else -> {
                            "$httpCode Generic error"
                        }
                    },
                )
            }

            if (result2 is ApiResult.ApiSuccess) {

                if (result2.data.obj.accessToken != null) {
                    // The token goes under the same preference key as the Facebook and Google
                    // logins, so the latest login of any kind replaces the stored token.
                    SharedPrefUtil.with().save(PreferenceKeys.ACCESS_TOKEN_STORED, result2.data.obj.accessToken)
                    result.invoke(UIState.Success(result2.data.obj.accessToken))
                }else{
                    // A reply without a token is reported as a failure and writes nothing.
                    result.invoke(UIState.Failure(""))
                }

            } else if (result2 is ApiResult.ApiError) {
                result.invoke(UIState.Failure(result2.errorMessage))
            }
        }
    }

    /**
     * Handles the premium upgrade reply; on success the caller receives the converted user model
     * instead of a token.
     */
    private class BecomesPremiumCallback (
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<UserDto.Response>> {
        override fun onFailure(
            call: Call<GenericResponseStatus<UserDto.Response>>?,
            t: Throwable?,
        ) {
            // A transport failure is reported as "Network error", and UserSession is left
            // unchanged.
            val result2 = ApiResult.ApiError("Network error")
            result.invoke(UIState.Failure(result2.errorMessage))
            Log.e("onFailure Service", t?.message.toString())
        }

        override fun onResponse(
            call: Call<GenericResponseStatus<UserDto.Response>>?,
            response: Response<GenericResponseStatus<UserDto.Response>>,
        ) {


            // Only a 2xx reply with a body leads to a session update below.
            val result2 = if (response.raw().isSuccessful) {
                val ok = response.body()
                if (ok != null) {
                    ApiResult.ApiSuccess(ok)
                } else {
                    ApiResult.ApiError("No response body")
                }
            } else {
                val httpCode = response.raw().code
                ApiResult.ApiError(
                    when (httpCode) {
                        500 -> {
                            "$httpCode Internal server error"
                        }
                        404 -> {
                            "$httpCode Not found"
                        }
                        602 -> {
                            "$httpCode ${response.raw().message}"
                        }
                        else -> {
                            "$httpCode Generic error"
                        }
                    },
                )
            }

            if (result2 is ApiResult.ApiSuccess) {
                // The session is updated before the caller is notified, so a listener that reads
                // UserSession sees the new user. An error reply leaves the previous session user
                // in place.
                UserSession.setUser(result2.data.obj.toModel())
                result.invoke(UIState.Success(result2.data.obj.toModel()))


            } else if (result2 is ApiResult.ApiError) {
                // An HTTP error or a missing body reaches the caller with its built message, such
                // as "404 Not found".
                result.invoke(UIState.Failure(result2.errorMessage))
            }
        }
    }

    /**
     * Fetches the current user and refreshes UserSession with it. The success payload is the
     * converted user model, as in BecomesPremiumCallback.
     */
    private class GetUserCallback (
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<UserDto.Response>> {
        override fun onFailure(
            call: Call<GenericResponseStatus<UserDto.Response>>?,
            t: Throwable?,
        ) {
            // A transport failure leaves UserSession as it was and reports "Network error".
            val result2 = ApiResult.ApiError("Network error")
            result.invoke(UIState.Failure(result2.errorMessage))
            Log.e("onFailure Service", t?.message.toString())
        }

        override fun onResponse(
            call: Call<GenericResponseStatus<UserDto.Response>>?,
            response: Response<GenericResponseStatus<UserDto.Response>>,
        ) {

            // Classification is the same as in the other callbacks, so a 2xx reply with a null
            // body is an error.
            val result2 = if (response.raw().isSuccessful) {
                val ok = response.body()
                if (ok != null) {
                    ApiResult.ApiSuccess(ok)
                } else {
                    ApiResult.ApiError("No response body")
                }
            } else {
                val httpCode = response.raw().code
                ApiResult.ApiError(
                    when (httpCode) {
                        500 -> {
                            "$httpCode Internal server error"
                        }
                        404 -> {
                            "$httpCode Not found"
                        }
                        602 -> {
                            "$httpCode ${response.raw().message}"
                        }
                        else -> {
                            "$httpCode Generic error"
                        }
                    },
                )
            }

            if (result2 is ApiResult.ApiSuccess) {
                // The session is overwritten with the fetched user before the result callback
                // runs.
                UserSession.setUser(result2.data.obj.toModel())
                result.invoke(UIState.Success(result2.data.obj.toModel()))


            } else if (result2 is ApiResult.ApiError) {
                // On an error the stored session user stays unchanged and the caller receives the
                // built message.
                result.invoke(UIState.Failure(result2.errorMessage))
            }
        }
    }

    // Cancelling premium is always reported to the caller as successful.
    private class CancelPremiumCallback (
        private val result: (UIState<*>) -> Unit,
    ) : Callback<GenericResponseStatus<UserDto.Response>> {
        /**
         * On a transport failure the only trace of the error is the log line below.
         */
        override fun onFailure(
            call: Call<GenericResponseStatus<UserDto.Response>>?,
            t: Throwable?,
        ) {
            val result2 = ApiResult.ApiError("Network error")
            // The caller receives Success(true) here just as on a 2xx reply.
            result.invoke(UIState.Success(true))
            Log.e("onFailure Service", t?.message.toString())
        }

        override fun onResponse(
            call: Call<GenericResponseStatus<UserDto.Response>>?,
            response: Response<GenericResponseStatus<UserDto.Response>>,
        ) {


            // The status is still classified, but here the result only decides whether UserSession
            // is updated.
            val result2 = if (response.raw().isSuccessful) {
                val ok = response.body()
                if (ok != null) {
                    ApiResult.ApiSuccess(ok)
                } else {
                    ApiResult.ApiError("No response body")
                }
            } else {
                val httpCode = response.raw().code
                ApiResult.ApiError(
                    when (httpCode) {
                        500 -> {
                            "$httpCode Internal server error"
                        }
                        404 -> {
                            "$httpCode Not found"
                        }
                        602 -> {
                            "$httpCode ${response.raw().message}"
                        }
                        else -> {
                            "$httpCode Generic error"
                        }
                    },
                )
            }

            if (result2 is ApiResult.ApiSuccess) {
                // Only a 2xx reply with a body replaces the session user; every error path leaves
                // it unchanged.
                UserSession.setUser(result2.data.obj.toModel())
                // The payload is true rather than a user model, so callers wanting the updated
                // user have to read UserSession.
                result.invoke(UIState.Success(true))


            } else if (result2 is ApiResult.ApiError) {
                // HTTP errors and empty bodies are reported to the caller in the same way as
                // success.
                result.invoke(UIState.Success(true))
            }
        }
    }

}
