/*
 * Supplies the inflation function for the QR scan screen's view binding, passing inflater, parent
 * and attach flag straight through to FragmentLeagueQrScanBinding.inflate.
 */
package app.league.participate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentLeagueQrScanBinding

object ScanQrBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLeagueQrScanBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLeagueQrScanBinding {
        return FragmentLeagueQrScanBinding.inflate(inflater, parent, attachToParent)
    }
}
