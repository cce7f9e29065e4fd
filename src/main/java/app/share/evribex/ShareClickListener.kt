/*
 * Handles the share screen's actions, with one listener instance for each action chosen by its id.
 * It closes the screen, opens social sharing, shows or hides the QR overlay, or copies the share
 * code. To show the QR overlay it first draws a code from the raw share code and then asks for a
 * short deeplink. The short link comes back to a new listener of this class, which redraws the QR
 * code from it.
 */
package app.share.evribex

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.hide
import app.ui.helpers.show
import app.ui.helpers.showLoader
import app.ui.helpers.toast
import app.util.DeeplinkUtil
import app.util.QrCodeGenerator
import callbacks.ActivityCallback
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.evribex.activity.share.EvriBexShareActivity
import kotlinx.coroutines.launch

class ShareClickListener(
    val context: EvriBexShareActivity,
    val id: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Ids 0 to 4 are fixed actions; any other id treats the argument as the short link
        // produced for action 2.
        when (id) {

            0 -> context.finish()
            1 -> {
                val bottomSheetLayoutId = context.binding.bottomSheetLayoutId
                context.shareSocial(bottomSheetLayoutId)
            }
            2 -> {
                context.showLoader()
                context.binding.qrIv.setImageBitmap(
                    QrCodeGenerator.generateQRCode(context.shareCode, context.resources, context.theme)
                )
                // Builds the short deeplink in the background; its QR code replaces the one shown above
                context.lifecycleScope.launch {
                    val uri = Uri.parse(context.getString(R.string.deeplink_bring_a_friend, context.shareCode))
                    // Id 5 falls into the else branch, so the link created here is turned into the
                    // final QR code there.
                    DeeplinkUtil.createShortLink(uri, ShareClickListener(context, 5))
                }
                context.binding.transaprent.show()
                context.binding.qrContainer.show()
            }
            3 -> {
                context.binding.qrContainer.hide()
                context.binding.transaprent.hide()
            }
            4 -> {
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                // The copied text is whatever the code view is showing, not read again from
                // shareCode.
                clipboard.setPrimaryClip(ClipData.newPlainText("Id:", context.binding.code.text))
                context.toast(context.getString(R.string.bring_a_friend_share_code_copied))
            }
            else -> {
                // The argument must be the Uri passed back by DeeplinkUtil; any other value, null
                // included, makes this cast throw.
                val uri = p1 as Uri
                context.binding.qrIv.setImageBitmap(
                    QrCodeGenerator.generateQRCode(
                        uri.toString(),
                        context.resources,
                        context.theme,
                        ActivityCallback(context, 6)
                    )
                )
                // The overlay is shown again so the short link's QR code is visible even if action
                // 3 closed it meanwhile.
                context.binding.transaprent.show()
                context.binding.qrContainer.show()
            }


        }
    }
}
