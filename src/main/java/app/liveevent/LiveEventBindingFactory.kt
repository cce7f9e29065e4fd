package app.liveevent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityLiveEventBinding

/**
 * Bound to the generated inflate(inflater, parent, attachToParent) so it can be passed where a
 * factory function is expected.
 */
val LiveEventBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> ActivityLiveEventBinding =
    ActivityLiveEventBinding::inflate
