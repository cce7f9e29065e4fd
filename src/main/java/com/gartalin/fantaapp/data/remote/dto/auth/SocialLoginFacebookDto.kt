/*
 * Gson bodies for Facebook login: the request carries a token, and the response carries an access
 * token.
 */
package com.gartalin.fantaapp.data.remote.dto.auth

import com.google.gson.annotations.SerializedName

sealed class SocialLoginFacebookDto {
    data class Request(
        @SerializedName("token")
        val token: String
    )

    data class Response(
        @SerializedName("accessToken")
        val accessToken: String
    )
}
