package app.league.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityLeagueDetailRankingBinding

// ActivityLeagueDetailRankingBinding — view binding inflater
internal object LeagueDetailRankingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityLeagueDetailRankingBinding> {
    /**
     * Fits any (inflater, parent, attach) factory slot. With attach true the inflated root is
     * added to parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ActivityLeagueDetailRankingBinding =
        ActivityLeagueDetailRankingBinding.inflate(inflater, parent, attach)
}
