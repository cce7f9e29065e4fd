/*
 * Inflater function that builds a CustomizeProfileBinding from an inflater, optional parent and
 * attach flag by delegating to the generated inflate method.
 */
package team.create

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CustomizeProfileBinding

object CustomizeProfileBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> CustomizeProfileBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = CustomizeProfileBinding.inflate(layoutInflater, parent, attachToParent)
}
