package app.league.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentLeagueCreateNameLeagueBinding

/**
 * Binding factory for the league-name fragment; attachToParent is passed unchanged to the
 * generated inflate.
 */
object LeagueCreateNameInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLeagueCreateNameLeagueBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLeagueCreateNameLeagueBinding {
        return FragmentLeagueCreateNameLeagueBinding.inflate(inflater, parent, attachToParent)
    }
}
