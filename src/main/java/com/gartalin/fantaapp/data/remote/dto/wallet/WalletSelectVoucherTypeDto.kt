/*
 * Request body whose single JSON key, voucherSelected, carries the chosen voucher type.
 */
package com.gartalin.fantaapp.data.remote.dto.wallet

import com.google.gson.annotations.SerializedName

sealed class WalletSelectVoucherTypeDto {
    data class Request(
        @SerializedName("voucherSelected") var voucherSelected: String,
    )
}
