/*
 * Adapts the generated home-screen binding's static inflate into a three-argument function value,
 * so it can be passed wherever a binding factory of that shape is expected.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentHomeBinding

/**
 * Reference to [FragmentHomeBinding.inflate].
 */
object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, attachToParent)
    }
}
