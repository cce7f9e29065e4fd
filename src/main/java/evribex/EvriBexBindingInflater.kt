package evribex

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ActivityMoreDetailsBringAFriendBinding

/**
 * Singleton function object, usable wherever a (LayoutInflater, ViewGroup?, Boolean) -> binding
 * factory is expected.
 */
object EvriBexBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityMoreDetailsBringAFriendBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) =
        ActivityMoreDetailsBringAFriendBinding.inflate(inflater, viewGroup, attachToParent)

}
