/*
 * Wraps FpBinding.inflate as a Function3 object; TeamDetailFragment hands it to BindingFragment to
 * create its view binding.
 */
package team.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FpBinding

object FpBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FpBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FpBinding {
        return FpBinding.inflate(inflater, parent, attachToRoot)
    }
}
