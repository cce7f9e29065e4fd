/*
 * Wraps GarriviaBinding.inflate as a Function3 object, which GarriviaFragment passes to its
 * BindingFragment superclass to build its view binding.
 */
package team.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GarriviaBinding

object GarriviaBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, GarriviaBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): GarriviaBinding {
        return GarriviaBinding.inflate(inflater, parent, attachToRoot)
    }
}
