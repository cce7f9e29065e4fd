package team.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityNoConnectionBinding

/**
 * Named function object passed where a view-binding inflate function is expected; arguments are
 * forwarded unchanged.
 */
object NoConnectionBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityNoConnectionBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ActivityNoConnectionBinding {
        return ActivityNoConnectionBinding.inflate(inflater, parent, attachToRoot)
    }
}
