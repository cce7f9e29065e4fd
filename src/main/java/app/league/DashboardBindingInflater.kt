package app.league

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentCreateOrParticipateDashboardLeagueBinding

/**
 * Matches the generated inflate(inflater, container, attach) shape, so it can be passed as a
 * binding factory.
 */
internal object DashboardBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCreateOrParticipateDashboardLeagueBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentCreateOrParticipateDashboardLeagueBinding {
        return FragmentCreateOrParticipateDashboardLeagueBinding.inflate(inflater, container, attach)
    }
}
