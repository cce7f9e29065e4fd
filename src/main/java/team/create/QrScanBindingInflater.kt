/*
 * Inflater function that builds a CreateTeamQrScanBinding, passing the inflater, optional parent
 * and attach flag through to the generated inflate method.
 */
package team.create

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CreateTeamQrScanBinding

object QrScanBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CreateTeamQrScanBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = CreateTeamQrScanBinding.inflate(layoutInflater, viewGroup, attachToParent)
}
