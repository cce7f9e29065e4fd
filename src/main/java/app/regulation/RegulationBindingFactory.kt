package app.regulation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityRegulationBinding

/**
 * Bound to the generated inflate(inflater, parent, attachToParent) so it can be passed where a
 * factory function is expected.
 */
val RegulationBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> ActivityRegulationBinding =
    ActivityRegulationBinding::inflate
