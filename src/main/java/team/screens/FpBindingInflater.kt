package team.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentFpBinding

/**
 * Function object handing the base fragment its inflate call; arguments are forwarded unchanged.
 */
object FpBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFpBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentFpBinding {
        return FragmentFpBinding.inflate(inflater, parent, attachToRoot)
    }
}
