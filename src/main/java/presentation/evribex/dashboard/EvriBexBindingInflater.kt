/*
 * Adapts EvriBexBinding.inflate into a three-argument function object, passing the inflater,
 * optional parent and attach flag straight through.
 */
package presentation.evribex.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.EvriBexBinding

object EvriBexBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> EvriBexBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): EvriBexBinding {
        return EvriBexBinding.inflate(p1, p2, p3)
    }
}
