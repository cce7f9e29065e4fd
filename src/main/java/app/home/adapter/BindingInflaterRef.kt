/*
 * Wraps the generated profile binding's inflate as a singleton three-argument function value.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentProfileBinding

/**
 * Inflates [FragmentProfileBinding].
 */
object BindingInflaterRef :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding {
    /**
     * Forwards the arguments unchanged; p3 is inflate's attach-to-parent flag.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentProfileBinding = FragmentProfileBinding.inflate(p1, p2, p3)
}
