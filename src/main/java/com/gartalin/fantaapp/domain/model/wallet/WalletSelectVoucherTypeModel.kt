/*
 * Holds one selected voucher type as a mutable string that starts empty.
 */
package com.gartalin.fantaapp.domain.model.wallet

class WalletSelectVoucherTypeModel {
    var voucherSelected: String=""
}
