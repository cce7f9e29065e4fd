/*
 * Adapts CreateOrParticipateDashboardLeagueBinding.inflate to a three-argument function value, so
 * it can be passed wherever an inflater, optional parent and attach flag must produce that
 * binding.
 */
package app.league

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CreateOrParticipateDashboardLeagueBinding

internal object DashboardBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, CreateOrParticipateDashboardLeagueBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): CreateOrParticipateDashboardLeagueBinding {
        return CreateOrParticipateDashboardLeagueBinding.inflate(inflater, container, attach)
    }
}
