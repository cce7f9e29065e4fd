/*
 * Holds wallet settings parsed by Gson. Every field has a default, so a missing key keeps that
 * default.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import com.google.gson.annotations.SerializedName

/**
 * Every field except expiringDate is nullable, so callers must handle null as well as the
 * defaults.
 */
data class Wallet(
    @SerializedName("expiringDate")
    val expiringDate: Long = 1335685999000,
    @SerializedName("expiringDateString")
    val expiringDateString: String? = "31-12-2024 23:59",
    @SerializedName("limitBoundsForRequireVoucher")
    val limitBoundsForRequireVoucher: Int? = 50,
    @SerializedName("showWallet")
    val showWallet: Boolean? = true,
    @SerializedName("numberOfVouchers")
    val numberOfVouchers: Int? = 5,
)
