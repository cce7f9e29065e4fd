/*
 * Supplies the inflation function for the insert-code screen's view binding, passing inflater,
 * parent and attach flag straight through to LeagueInsertCodeBinding.inflate.
 */
package app.league.participate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LeagueInsertCodeBinding

object InsertCodeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LeagueInsertCodeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LeagueInsertCodeBinding {
        return LeagueInsertCodeBinding.inflate(inflater, parent, attachToParent)
    }
}
