/*
 * Wraps LeagueDetailAllBinding.inflate in a function object, so code that expects an (inflater,
 * parent, attach) lambda can inflate this binding.
 */
package league.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LeagueDetailAllBinding

object LeagueDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LeagueDetailAllBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LeagueDetailAllBinding {
        return LeagueDetailAllBinding.inflate(inflater, parent, attachToParent)
    }
}
