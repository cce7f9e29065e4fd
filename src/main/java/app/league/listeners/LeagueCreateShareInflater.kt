/*
 * Adapts CreateShareFragmentBinding.inflate to a singleton three-argument function, letting
 * generic fragment code receive the share screen's binding factory as a lambda.
 */
package app.league.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CreateShareFragmentBinding

object LeagueCreateShareInflater : (LayoutInflater, ViewGroup?, Boolean) -> CreateShareFragmentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CreateShareFragmentBinding {
        return CreateShareFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
