/*
 * Enables WalletActivity's generate-coupon button only while the spinner shows something other
 * than the placeholder that WalletActivityObserver puts at position 0.
 */
package app.wallet2

import android.view.View
import android.widget.AdapterView
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletActivity

internal class WalletSpinnerSelectionListener(private val activity: WalletActivity): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selected = parent.getItemAtPosition(position)
        // The comparison is by text, so this literal must stay identical to that placeholder.
        activity.binding.generateCouponBtn.isEnabled = selected.toString() != "Select a country"
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        activity.binding.generateCouponBtn.isEnabled = false
    }
}
