/*
 * Routes the UI callbacks of LeagueShareActivity through one class, with actionId picking the
 * branch: ids 0 to 5 expect a clicked View, 6 expects a UIState, and any other id expects a Uri.
 * The QR flow chains instances: id 2 shows the loader and asks DeeplinkUtil for a short link,
 * passing a new instance with id 7. That instance's else branch draws the QR code and reveals the
 * QR container, and id 3 hides it again.
 */
package app.league.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gartalin.fantaapp.common.other.LoadingState
import app.ui.helpers.hide
import app.ui.helpers.hideLoader
import app.ui.helpers.show
import app.ui.helpers.showLoader
import app.ui.helpers.toast
import app.util.AlertDialogs
import app.util.DeeplinkUtil
import app.util.QrCodeGenerator
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueShareActivity
import kotlinx.coroutines.launch

// Click, state and QR callbacks of LeagueShareActivity, chosen by actionId.
class LeagueShareAction(val activity: LeagueShareActivity, val actionId: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        // Every branch casts value with as, so a value of the wrong type for the chosen id throws
        // ClassCastException.
        when (actionId) {

            0 -> {
                val view = value as View
                activity.finish()
            }
            1 -> {
                val view = value as View
                activity.shareSocial(activity.binding.bottomSheetLayoutId)
            }
            2 -> {
                val view = value as View
                activity.showLoader()
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    // The league id is formatted into the deeplink_league_base string resource and
                    // then parsed as a Uri.
                    val link =
                        Uri.parse(activity.getString(R.string.deeplink_league_base, activity.leagueId))
                    // Id 7 falls into the else branch, so whatever comes back must be a Uri, and
                    // that link is what gets drawn as the QR code.
                    DeeplinkUtil.createShortLink(
                        link,
                        LeagueShareAction(activity, 7)
                    )
                }
            }
            3 -> {
                val view = value as View
                // Hiding both the QR container and the transparent overlay undoes the two show
                // calls at the end of the else branch.
                activity.binding.qrContainer.hide()
                activity.binding.transaprent.hide()
            }
            4 -> {
                val view = value as View
                // The alert is given LeagueExitAction with id 0, whose invoke leaves the league
                // through the view model.
                AlertDialogs.showCustomAlert(
                    activity,
                    R.drawable.ic_alert_logo,
                    R.string.alert_league_exit_title,
                    R.string.alert_league_exit_description,
                    "",
                    R.string.alert_league_exit_positive_button,
                    R.string.alert_league_exit_negative_button,
                    LeagueExitAction(activity, 0)
                ).show()
            }
            5 -> {
                val view = value as View
                val clipboard: ClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip copies the text shown in idLeagueTv, not activity.leagueId, under the
                // clipboard label "Id:".
                val clip = ClipData.newPlainText(
                    "Id:",
                    activity.binding.idLeagueTv.text
                )
                clipboard.setPrimaryClip(clip)
                activity.toast(activity.getString(R.string.league_share_league_id_copied))
            }
            6 -> {
                // Success hides the loader and closes the screen with RESULT_OK and an empty
                // Intent; failure only hides the loader; LoadingState shows it.
                when (val uiState = value as UIState<*>) {
                    is UIState.Success<*> -> {
                        activity.hideLoader()
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()
                    }
                    is UIState.Failure -> activity.hideLoader()
                    is LoadingState -> activity.showLoader()

                }
            }
            else -> {
                // Reached for id 7 and any id not listed above. The bitmap is built from the link
                // text, and the generator also gets LeagueExitAction with id 1, whose invoke hides
                // the loader shown by id 2.
                val qrLink = value as Uri
                activity.binding.qrIv.setImageBitmap(
                    QrCodeGenerator.generateQRCode(
                        qrLink.toString(),
                        activity.resources,
                        activity.theme,
                        LeagueExitAction(activity, 1)
                    )
                )
                // The overlay and the container are made visible only after the bitmap has been
                // set.
                activity.binding.transaprent.show()
                activity.binding.qrContainer.show()
            }
        }

    }
}
