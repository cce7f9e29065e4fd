/*
 * Wraps CreateTeamChooseNameBinding.inflate as a function value, so code that takes an inflater
 * lambda can create the name-step binding.
 */
package presentation.createteam.garrivia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CreateTeamChooseNameBinding

object CreateTeamChooseNameBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CreateTeamChooseNameBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): CreateTeamChooseNameBinding = CreateTeamChooseNameBinding.inflate(p1, p2, p3)
}
