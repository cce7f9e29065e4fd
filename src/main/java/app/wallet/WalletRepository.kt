/*
 * Declares the wallet calls. Voucher types, the EvriBex data and wallet info are fetched, and a
 * chosen voucher type is posted with a string result. Each call reports through a UIState
 * callback.
 */
package app.wallet

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.wallet.WalletSelectVoucherTypeDto
import com.gartalin.fantaapp.domain.model.wallet.EvriBexModel
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import com.gartalin.fantaapp.domain.model.wallet.WalletVoucherTypesModel

/** The wallet endpoints for WalletViewModel and EvriBexViewModel. */
interface WalletRepository {
    fun getAllVoucherType(result: (UIState<WalletVoucherTypesModel>) -> Unit)
    fun getEvriBex(result: (UIState<EvriBexModel>) -> Unit)
    fun getInfo(result: (UIState<WalletInfoModel>) -> Unit)
    fun postSelectVoucherType(req: WalletSelectVoucherTypeDto.Request, result: (UIState<String>) -> Unit)
}
