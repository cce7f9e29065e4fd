package app.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityGiftBinding

/**
 * Exposes ActivityGiftBinding.inflate as a function value taking inflater, parent and attach flag.
 */
object GiftBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityGiftBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityGiftBinding {
        return ActivityGiftBinding.inflate(inflater, parent, attachToParent)
    }
}
