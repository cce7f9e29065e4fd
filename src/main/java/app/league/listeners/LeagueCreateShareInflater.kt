package app.league.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentCreateShareFragmentBinding

/**
 * Binding factory for the create-share fragment; inflation options are forwarded unchanged to the
 * generated binding.
 */
object LeagueCreateShareInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateShareFragmentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCreateShareFragmentBinding {
        return FragmentCreateShareFragmentBinding.inflate(inflater, parent, attachToParent)
    }
}
