/*
 * Wraps a list of voucher type names, empty by default.
 */
package com.gartalin.fantaapp.domain.model.wallet

data class WalletVoucherTypesModel(
    var voucherTypes: List<String> = mutableListOf()
)
