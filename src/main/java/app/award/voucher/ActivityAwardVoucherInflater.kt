/*
 * Wraps the generated binding's inflate as a function value, for code that takes a
 * (LayoutInflater, ViewGroup?, Boolean) factory.
 */
package app.award.voucher

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AwardVoucherBinding

object ActivityAwardVoucherInflater: (LayoutInflater, ViewGroup?, Boolean) -> AwardVoucherBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean): AwardVoucherBinding {
        return AwardVoucherBinding.inflate(layoutInflater, viewGroup, attach)
    }
}
