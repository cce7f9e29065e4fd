/*
 * Holds the latest WalletInfoModel for the process, starting from a default instance; both setters
 * replace it and both getters return the same stored reference.
 */
package app.config

import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel

object WalletSession {

    private var walletInfo: WalletInfoModel = WalletInfoModel()

    fun getVarSessionWalletInfoResponse() = walletInfo

    fun setVarSessionWalletInfoResponse(walletInfoModel: WalletInfoModel) {
        walletInfo = walletInfoModel
    }

    fun getWalletInfo() = walletInfo

    fun save(sessionWalletInfoResponse: WalletInfoModel) {
        walletInfo = sessionWalletInfoResponse
    }
}
