/*
 * Wraps CreateTeamGarriviaBinding.inflate as a function value of (inflater, parent,
 * attachToParent), so it can be passed wherever a binding factory is expected.
 */
package presentation.createteam.garrivia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CreateTeamGarriviaBinding

object GarriviaBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> CreateTeamGarriviaBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): CreateTeamGarriviaBinding = CreateTeamGarriviaBinding.inflate(p1,p2,p3)
}
