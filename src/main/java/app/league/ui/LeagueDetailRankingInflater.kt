/*
 * Exposes LeagueDetailRankingBinding.inflate as a singleton three-argument function, so code that
 * takes (LayoutInflater, ViewGroup?, attach) can build this binding.
 */
package app.league.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LeagueDetailRankingBinding

// LeagueDetailRankingBinding — view binding inflater
internal object LeagueDetailRankingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LeagueDetailRankingBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LeagueDetailRankingBinding =
        LeagueDetailRankingBinding.inflate(inflater, parent, attach)
}
