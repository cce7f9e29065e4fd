/*
 * Adapts NoConnectionBinding.inflate into a three-argument function object, so the binding can be
 * passed wherever an inflater function is expected.
 */
package team.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.NoConnectionBinding

object NoConnectionBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, NoConnectionBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): NoConnectionBinding {
        return NoConnectionBinding.inflate(inflater, parent, attachToRoot)
    }
}
