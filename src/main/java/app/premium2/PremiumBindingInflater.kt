package app.premium2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityPremiumBinding

/**
 * Function object, so the binding's inflate can go where a three-argument inflater function is
 * expected.
 */
object PremiumBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityPremiumBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ActivityPremiumBinding = ActivityPremiumBinding.inflate(inflater, container, attach)
}
