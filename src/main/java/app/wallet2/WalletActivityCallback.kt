/*
 * No-argument callback for WalletActivity's alert dialogs: actionType 1 submits the country
 * selected in countrySpinner to viewModel.selectVoucherType, while 0 and any other value close the
 * activity.
 */
package app.wallet2

import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletActivity

/**
 * Callback for dialogs shown by WalletActivity
 */
class WalletActivityCallback internal constructor(private val activity: WalletActivity, private val actionType: Int) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val selectedItem = activity.binding.countrySpinner.selectedItem.toString()
                activity.viewModel.selectVoucherType(selectedItem)
            }
            else -> {
                activity.finish()
            }
        }
    }
}
