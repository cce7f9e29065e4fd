/*
 * Function object that inflates a PremiumBinding, passing the inflater, optional parent and attach
 * flag straight to PremiumBinding.inflate.
 */
package app.premium2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PremiumBinding

object PremiumBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PremiumBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): PremiumBinding = PremiumBinding.inflate(inflater, container, attach)
}
