/*
 * Wraps the generated CreateSelectTeamBinding.inflate in a plain function value, so code that
 * takes an inflater lambda can build this binding.
 */
package presentation.createteam.garrivia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CreateSelectTeamBinding

object CreateSelectTeamBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CreateSelectTeamBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): CreateSelectTeamBinding = CreateSelectTeamBinding.inflate(p1, p2, p3)
}
