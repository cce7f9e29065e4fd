package app.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GiftBinding

/**
 * Exposes GiftBinding.inflate as a function value taking inflater, parent and attach flag.
 */
object GiftBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GiftBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GiftBinding {
        return GiftBinding.inflate(inflater, parent, attachToParent)
    }
}
