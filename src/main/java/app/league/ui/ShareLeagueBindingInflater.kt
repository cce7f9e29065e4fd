package app.league.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityShareLeagueBinding

/**
 * This has the same shape as ActivityShareLeagueBinding.inflate, so it can be passed as a binding
 * factory.
 */
val ShareLeagueBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityShareLeagueBinding = ActivityShareLeagueBinding::inflate
