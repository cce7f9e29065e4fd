package team.create

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityCreateTeamQrScanBinding

/**
 * Binding factory for the QR scan screen. Arguments go unchanged to the generated inflate.
 */
object QrScanBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityCreateTeamQrScanBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = ActivityCreateTeamQrScanBinding.inflate(layoutInflater, viewGroup, attachToParent)
}
