package app.share.evribex

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityShareEvriBexBinding

/**
 * Wraps inflate(inflater, parent, attachToParent) so it can be passed as a function value.
 */
object ShareBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityShareEvriBexBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ActivityShareEvriBexBinding {
        return ActivityShareEvriBexBinding.inflate(p1, p2, p3)
    }
}
