/*
 * Gson-mapped user response that nests the Premium state, with the JSON key is_admin bound to
 * isAdmin.
 */
package com.gartalin.fantaapp.data.remote.dto.user

import com.google.gson.annotations.SerializedName

sealed class UserDto {

    data class Response(
        @SerializedName("name")
        var name: String? = "",

        @SerializedName("loginMode")
        var loginMode: String? = "google",

        @SerializedName("email")
        var email: String?,

        @SerializedName("premium")
        var premium: Premium,

        @SerializedName("is_admin")
        var isAdmin: Boolean
    )

}
