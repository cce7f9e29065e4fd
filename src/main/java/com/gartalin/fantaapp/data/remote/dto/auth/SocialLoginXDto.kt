/*
 * Gson bodies for X login: the request sends an access token with its token secret, and the
 * response returns one access token.
 */
package com.gartalin.fantaapp.data.remote.dto.auth

import com.google.gson.annotations.SerializedName

sealed class SocialLoginXDto {

    data class Request(
        @SerializedName("accessToken")
        val accessToken: String,
        @SerializedName("tokenSecret")
        val tokenSecret: String
    )

    data class Response(
        @SerializedName("accessToken")
        val accessToken: String,
    )
}
