package app.league.participate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentLeagueInsertCodeBinding

/**
 * Stateless binding factory; the arguments pass straight to the generated inflate call.
 */
object InsertCodeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLeagueInsertCodeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLeagueInsertCodeBinding {
        return FragmentLeagueInsertCodeBinding.inflate(inflater, parent, attachToParent)
    }
}
