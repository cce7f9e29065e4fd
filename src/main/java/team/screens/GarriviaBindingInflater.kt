package team.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentGarriviaBinding

/**
 * Function object giving the base fragment its inflate call; arguments are forwarded unchanged.
 */
object GarriviaBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentGarriviaBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentGarriviaBinding {
        return FragmentGarriviaBinding.inflate(inflater, parent, attachToRoot)
    }
}
