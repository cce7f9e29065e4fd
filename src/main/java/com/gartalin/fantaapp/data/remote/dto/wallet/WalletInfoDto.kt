/*
 * Gson model of the wallet status response: state, credit, fantacredits and voucher details,
 * converted to WalletInfoModel by toModel.
 */
package com.gartalin.fantaapp.data.remote.dto.wallet

import com.google.gson.annotations.SerializedName

sealed class WalletInfoDto {
    data class Response(
        @SerializedName("statusWallet") var statusWallet: String = "",
        @SerializedName("credit") var credit: Int = -1,
        @SerializedName("fantacredits") var fantacredits: Int = -1,
        @SerializedName("voucherCode") var voucherCode: String = "",
        @SerializedName("voucherType") var voucherType: String = "",
        @SerializedName("redeemed") var redeemed: Boolean = false,
    )
}
