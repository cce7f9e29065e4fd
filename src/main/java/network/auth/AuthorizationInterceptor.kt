/*
 * Attaches a bearer token from shared preferences to each request whose URL does not contain
 * "public/", with a case-sensitive match. Matching URLs go out unchanged. The token is read on
 * every call, so a newly stored token applies from the next request.
 */
package network.auth

import app.constants.PreferenceKeys
import okhttp3.Interceptor
import okhttp3.Response
import app.util.SharedPrefUtil

class AuthorizationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        // Public endpoints are called without a token
        if (url.contains("public/", false)) return chain.proceed(
            chain.request().newBuilder().build()
        )

        val newRequest = chain.request().newBuilder()
            .header("Authorization", "Bearer ${SharedPrefUtil.with()
                .getString(PreferenceKeys.ACCESS_TOKEN_STORED, "")}")
            .build()

        return chain.proceed(newRequest)
    }

}
