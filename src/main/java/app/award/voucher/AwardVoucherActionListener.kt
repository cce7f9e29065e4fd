/*
 * Handles clicks on the award voucher screen. Each instance holds the screen and an action type,
 * and each button gets its own instance. A tap either finishes the activity or copies the shown
 * code to the clipboard and confirms with a toast.
 */
package app.award.voucher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.ui.helpers.toast
import com.aloiadavide.fonefantasy.R
import app.ui.binding.AwardVoucherBinding
import com.gartalin.fantaapp.presentation.sections.home.sections.award.AwardVoucherActivity

class AwardVoucherActionListener(
    private val activity: AwardVoucherActivity,
    private val type: Int
) : (View) -> Unit {

    // type 0 closes the screen, any other type copies the voucher code
    override fun invoke(view : View){
        when(type){
            0 -> activity.finish()
            else ->{
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The cast means the screen's binding must already be an AwardVoucherBinding when
                // the copy action runs.
                val binding = activity.binding as AwardVoucherBinding
                val clip = ClipData.newPlainText("Code", binding.voucherCodeTv.text)
                clipboard.setPrimaryClip(clip)
                activity.toast(activity.getString(R.string.award_wallet_voucher_copied))
            }
        }
    }
}
