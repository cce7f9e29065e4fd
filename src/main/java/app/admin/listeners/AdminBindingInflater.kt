/*
 * Exposes AdminBinding.inflate as a singleton three-argument function, so code that expects an
 * inflater lambda can take it directly.
 */
package app.admin.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AdminBinding

object AdminBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdminBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): AdminBinding {
        return AdminBinding.inflate(inflater, parent, attachToRoot)
    }
}
