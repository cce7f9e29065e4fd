/*
 * Click handler for WalletNotEnoughActivity: actionType 0 closes it, while any other value opens
 * GiftActivity with isFromProfile set to true and leaves this screen open.
 */
package app.wallet2

import android.content.Intent
import android.view.View
import com.gartalin.fantaapp.presentation.sections.home.sections.gift.GiftActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletNotEnoughActivity

/**
 * Action handler for WalletNotEnoughActivity
 */
internal class WalletNotEnoughActionHandler(private val activity: WalletNotEnoughActivity, private val actionType: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (actionType) {
            0 -> activity.finish()
            else -> {
                val intent = Intent(activity, GiftActivity::class.java)
                intent.putExtra("isFromProfile", true)
                // Request code 12 is what this activity's onActivityResult gets back with
                // GiftActivity's result.
                activity.startActivityForResult(intent, 12)
            }
        }
    }
}
