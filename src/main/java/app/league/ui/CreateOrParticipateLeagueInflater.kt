/*
 * Exposes CreateOrParticipateLeagueBinding.inflate as a singleton three-argument function, so code
 * that takes (LayoutInflater, ViewGroup?, attach) can build this binding.
 */
package app.league.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CreateOrParticipateLeagueBinding

// LeagueCreateOrParticipateActivity — view binding inflater
internal object CreateOrParticipateLeagueInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CreateOrParticipateLeagueBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CreateOrParticipateLeagueBinding =
        CreateOrParticipateLeagueBinding.inflate(inflater, parent, attach)
}
