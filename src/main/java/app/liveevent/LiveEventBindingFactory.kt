/*
 * Exposes LiveEventBinding's inflate as a function value that accepts a nullable parent.
 */
package app.liveevent

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LiveEventBinding

val LiveEventBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> LiveEventBinding =
    LiveEventBinding::inflate
