/*
 * Holds the wallet screen state in three live data fields. Each request method first sets its
 * field to LoadingState, then calls the repository with a WalletStateObserver that writes the
 * returned UIState into that same field. The read-only LiveData getters return those same objects.
 * Credit and voucher values are read synchronously from WalletSession on every access, and credits
 * of zero or less are shown as "0".
 */
package app.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData
import app.config.WalletSession
import app.wallet.WalletRepository
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.wallet.WalletSelectVoucherTypeDto

class WalletViewModel(
    private val repository: WalletRepository,
) : ViewModel() {

    @JvmField
    val allVoucherType = MutableStateLiveData<UIState<*>>()
    @JvmField
    val info = MutableStateLiveData<UIState<*>>()
    @JvmField
    val selectedVoucherType = MutableStateLiveData<UIState<*>>()

    val getAllVoucherType: LiveData<UIState<*>>
        get() = allVoucherType
    val getInfo: LiveData<UIState<*>>
        get() = info
    val selectVoucherType: LiveData<UIState<*>>
        get() = selectedVoucherType

    fun getAllVoucherType() {
        allVoucherType.value = LoadingState
        // Observer code 1 sends the result back into allVoucherType.
        repository.getAllVoucherType(
            WalletStateObserver(this, 1)::invoke,
        )
    }

    fun getInfo() {
        info.value = LoadingState
        repository.getInfo(
            WalletStateObserver(this, 0)::invoke,
        )
    }

    val walletCredit @JvmName("walletCreditValue") get() = getWalletCredit()
    fun getWalletCredit(): String {
        val credit = WalletSession.getWalletInfo().credit
        // Zero or negative credit, such as -5, is shown as "0", while 12 is shown as "12".
        return if (credit > 0) {
            credit.toString()
        } else {
            "0"
        }
    }

    val walletFantaCredit @JvmName("walletFantaCreditValue") get() = getWalletFantaCredit()
    fun getWalletFantaCredit(): String {
        // The session wallet info is read twice, once for the test and once for the text.
        return if (WalletSession.getWalletInfo().fantacredits > 0) {
            WalletSession.getWalletInfo().fantacredits.toString()
        } else {
            "0"
        }
    }

    val walletVoucherCode @JvmName("walletVoucherCodeValue") get() = getWalletVoucherCode()
    fun getWalletVoucherCode(): String {
        return WalletSession.getWalletInfo().voucherCode
    }

    val walletVoucherType @JvmName("walletVoucherTypeValue") get() = getWalletVoucherType()
    fun getWalletVoucherType(): String {
        return WalletSession.getWalletInfo().voucherType
    }

    fun selectVoucherType(voucherType: String) {
        selectedVoucherType.value = LoadingState
        repository.postSelectVoucherType(
            WalletSelectVoucherTypeDto.Request(voucherType),
            WalletStateObserver(this, 2)::invoke,
        )
    }
}
