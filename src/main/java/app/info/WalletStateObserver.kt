/*
 * Routes a UIState into one of WalletViewModel's live data fields by actionType: 0 info, 1
 * allVoucherType, any other selectedVoucherType.
 */
package app.info

import com.gartalin.fantaapp.common.other.UIState

class WalletStateObserver(
    private val viewModel: WalletViewModel,
    private val actionType: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        // The cast is unchecked, so a non-UIState argument throws ClassCastException.
        val state = param as UIState<*>

        when (actionType) {
            0 -> viewModel.info.value = state
            1 -> viewModel.allVoucherType.value = state
            else -> viewModel.selectedVoucherType.value = state
        }
    }
}
