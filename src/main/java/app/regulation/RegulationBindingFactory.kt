/*
 * Exposes RegulationBinding's inflate as a function value that requires a non-null parent.
 */
package app.regulation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.RegulationBinding

val RegulationBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> RegulationBinding =
    RegulationBinding::inflate
