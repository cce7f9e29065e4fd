package team.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentTeamInfoBinding

/**
 * Function object handing the base fragment its inflate call; arguments are forwarded unchanged.
 */
object TeamInfoBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTeamInfoBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentTeamInfoBinding {
        return FragmentTeamInfoBinding.inflate(inflater, parent, attachToRoot)
    }
}
