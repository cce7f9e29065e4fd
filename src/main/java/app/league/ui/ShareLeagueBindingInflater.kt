package app.league.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ShareLeagueBinding

/**
 * This has the same shape as ShareLeagueBinding.inflate, so it can be passed as a binding
 * factory.
 */
val ShareLeagueBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ShareLeagueBinding = ShareLeagueBinding::inflate
