package app.award.voucher

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityAwardVoucherBinding

/**
 * Matches the binding's inflate signature, so it can be passed as a binding factory.
 */
object ActivityAwardVoucherInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityAwardVoucherBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean): ActivityAwardVoucherBinding {
        return ActivityAwardVoucherBinding.inflate(layoutInflater, viewGroup, attach)
    }
}
