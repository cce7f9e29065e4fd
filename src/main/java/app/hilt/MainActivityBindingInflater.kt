/*
 * Exposes ActivityMainBinding.inflate as a three-argument function object, passing inflater,
 * parent and attach flag straight through.
 */
package app.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ActivityMainBinding

object MainActivityBindingInflater :
    kotlin.Function3<LayoutInflater, ViewGroup?, Boolean, ActivityMainBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ):
        ActivityMainBinding = ActivityMainBinding.inflate(p1, p2, p3)
}
