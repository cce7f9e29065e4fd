/*
 * Holds the remote social settings. A missing key keeps the default web address, with Facebook
 * sign-in turned off.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

data class Social(
    @SerializedName("webUrl")
    val webUrl: String = "https://webapp.example",
    @SerializedName("isFacebookSignInEnabled")
    val isFacebookSignInEnabled: Boolean = false,
)
