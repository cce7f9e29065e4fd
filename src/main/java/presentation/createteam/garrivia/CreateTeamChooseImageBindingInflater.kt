package presentation.createteam.garrivia

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentCreateTeamChooseImageBinding

/**
 * Function object passing the inflater, parent and attach flag straight to the generated binding's
 * inflate.
 */
object CreateTeamChooseImageBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateTeamChooseImageBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentCreateTeamChooseImageBinding = FragmentCreateTeamChooseImageBinding.inflate(p1, p2, p3)
}
