/*
 * Response listing voucher type names; a missing key yields an empty list.
 */
package com.gartalin.fantaapp.data.remote.dto.wallet

import com.google.gson.annotations.SerializedName

sealed class WalletVoucherTypesDto {
    data class Response(
        @SerializedName("voucherTypes") var voucherTypes: List<String> = ArrayList()
    )
}
