/*
 * Wraps TeamInfoBinding.inflate as a Function3 object, passed by TeamInfoFragment to its
 * BindingFragment superclass to create the view binding.
 */
package team.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TeamInfoBinding

object TeamInfoBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TeamInfoBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): TeamInfoBinding {
        return TeamInfoBinding.inflate(inflater, parent, attachToRoot)
    }
}
