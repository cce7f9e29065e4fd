package team.create

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityCustomizeProfileBinding

/**
 * Binding factory for the profile customization screen. Arguments are forwarded unchanged to the
 * generated inflate.
 */
object CustomizeProfileBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ActivityCustomizeProfileBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ActivityCustomizeProfileBinding.inflate(layoutInflater, parent, attachToParent)
}
