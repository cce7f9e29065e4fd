package league.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentLeagueDetailAllBinding

object LeagueDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLeagueDetailAllBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLeagueDetailAllBinding {
        return FragmentLeagueDetailAllBinding.inflate(inflater, parent, attachToParent)
    }
}
