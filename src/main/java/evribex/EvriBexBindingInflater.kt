/*
 * A stateless function object that inflates EvriBexBinding2, usable wherever a binding factory
 * function is expected.
 */
package evribex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.EvriBexBinding2

object EvriBexBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> EvriBexBinding2 {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) =
        EvriBexBinding2.inflate(inflater, viewGroup, attachToParent)

}
