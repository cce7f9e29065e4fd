/*
 * Function object that inflates a VelleRiaBinding, forwarding the inflater, optional parent and
 * attach flag unchanged to VelleRiaBinding.inflate.
 */
package app.velleria

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.VelleRiaBinding

object VelleRiaInflater : (LayoutInflater, ViewGroup?, Boolean) -> VelleRiaBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): VelleRiaBinding = VelleRiaBinding.inflate(inflater, container, attach)
}
