/*
 * Wraps FragmentCreateTeamCoinBinding.inflate as a function value, so code that takes an inflater
 * lambda can create the coin-screen binding.
 */
package presentation.createteam.garrivia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentCreateTeamCoinBinding

object CreateTeamCoinBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateTeamCoinBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentCreateTeamCoinBinding = FragmentCreateTeamCoinBinding.inflate(p1, p2, p3)
}
