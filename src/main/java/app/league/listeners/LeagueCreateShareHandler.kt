/*
 * Handles the league share screen's actions by code. Code 0 opens the social share sheet, 1 builds
 * a league deep link and requests a short link, and 2 finishes the activity with RESULT_OK. Code 3
 * hides the QR overlay and 4 copies the league id to the clipboard. Any other code serves as the
 * short-link callback: it renders the returned Uri as a QR code and shows the overlay.
 */
package app.league.listeners

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.hide
import app.ui.helpers.show
import app.ui.helpers.showLoader
import app.ui.helpers.toast
import app.util.DeeplinkUtil
import app.util.QrCodeGenerator
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow.LeagueCreateShareFragment
import kotlinx.coroutines.launch
import quiz.QuizFlowCallback

class LeagueCreateShareHandler(private val fragment: LeagueCreateShareFragment, private val action: Int) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when(action) {
            0 -> {
                fragment.shareSocial(fragment.binding.bottomSheetLayoutId)
            }
            1 -> {
                fragment.showLoader()
                    // The link is requested inside the fragment's lifecycle scope, so the
                    // coroutine is cancelled once that lifecycle is destroyed. The callback is a
                    // new handler with code 5, which lands in the else branch.
                    fragment.lifecycleScope.launch {
                        val link = fragment.getString(R.string.deeplink_league_base, fragment.currentLeague.idLeague)
                        val deepLink = Uri.parse(link)
                        DeeplinkUtil.createShortLink(deepLink, LeagueCreateShareHandler(fragment, 5))
                    }
            }
            2 -> {
                fragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
                fragment.requireActivity().finish()
            }
            3 -> {
                fragment.binding.qrContainer.hide()
                fragment.binding.transaprent.hide()
            }
            4 -> {
                val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "Id:" is only the clip's label; the copied text is whatever idLeagueTv currently
                // shows.
                val clip = ClipData.newPlainText("Id:", fragment.binding.idLeagueTv.text)
                clipboard.setPrimaryClip(clip)
                fragment.toast(fragment.getString(R.string.league_share_league_id_copied))
            }
            else -> {
                // Called with the short link to show as a QR code
                val uri = target as Uri
                fragment.binding.qrIv.setImageBitmap(QrCodeGenerator.generateQRCode(uri.toString(), fragment.resources, fragment.requireActivity().theme, QuizFlowCallback(fragment, 3)))
                // Both overlay views are shown here, and branch 3 hides the same pair.
                fragment.binding.transaprent.show()
                fragment.binding.qrContainer.show()
            }
        }
    }
}
