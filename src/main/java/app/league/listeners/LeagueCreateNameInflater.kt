/*
 * Adapts LeagueCreateNameBinding.inflate to a singleton three-argument function, so code taking an
 * inflater lambda can build this screen's binding from it.
 */
package app.league.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LeagueCreateNameBinding

object LeagueCreateNameInflater : (LayoutInflater, ViewGroup?, Boolean) -> LeagueCreateNameBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LeagueCreateNameBinding {
        return LeagueCreateNameBinding.inflate(inflater, parent, attachToParent)
    }
}
