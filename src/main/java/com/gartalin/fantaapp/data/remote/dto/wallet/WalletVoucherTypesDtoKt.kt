/*
 * Wraps the voucher type names list in WalletVoucherTypesModel, passing it through unchanged.
 */
package com.gartalin.fantaapp.data.remote.dto.wallet

import com.gartalin.fantaapp.domain.model.wallet.WalletVoucherTypesModel

fun WalletVoucherTypesDto.Response.toModel(): WalletVoucherTypesModel {
    return WalletVoucherTypesModel(
        voucherTypes = voucherTypes
    )
}
