/*
 * Carries wallet credit, fantacredits and voucher details, and turns the private raw status string
 * into a VoucherStatus once, at construction.
 */
package com.gartalin.fantaapp.domain.model.wallet

import app.domain.action.VoucherStatus

data class WalletInfoModel(
    private val statusWallet:String = "",
    var credit:Int = -1,
    var fantacredits:Int = -1,
    var voucherCode:String = "",
    var voucherType:String = "",
    var redeemed:Boolean = false,
    var statusWalletEnum: VoucherStatus? = null,
){
    /**
     * Unknown or empty status strings become NOT_STARTED; because statusWallet is a private val,
     * the enum is not recomputed afterward, though copy() runs this block again.
     */
    init {
        // The enum is always derived from the raw status string, overriding any passed value
        statusWalletEnum = when(statusWallet){
            "NOT_REQUIRED" -> VoucherStatus.NOT_REQUIRED
            "NOT_STARTED" -> VoucherStatus.NOT_STARTED
            "CREDIT_NOT_REACHED" -> VoucherStatus.CREDIT_NOT_REACHED
            "ASSIGNED" -> VoucherStatus.ASSIGNED
            "WAITING_VOUCHER" -> VoucherStatus.WAITING_VOUCHER
            else -> VoucherStatus.NOT_STARTED
        }
    }
}
