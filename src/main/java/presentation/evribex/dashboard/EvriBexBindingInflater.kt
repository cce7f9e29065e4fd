package presentation.evribex.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityEvriBexBinding

/**
 * Stateless factory for the generated binding; the arguments pass straight to inflate(inflater,
 * parent, attachToParent).
 */
object EvriBexBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityEvriBexBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ActivityEvriBexBinding {
        return ActivityEvriBexBinding.inflate(p1, p2, p3)
    }
}
