/*
 * Copies each wallet status field into WalletInfoModel by name, unchanged, so -1 and empty
 * defaults pass through.
 */
package com.gartalin.fantaapp.data.remote.dto.wallet

import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel

fun WalletInfoDto.Response.toModel(): WalletInfoModel {
    return WalletInfoModel(
        statusWallet = statusWallet,
        credit = credit,
        fantacredits = fantacredits,
        voucherCode = voucherCode,
        voucherType = voucherType,
        redeemed = redeemed
    )
}
