package app.wallet2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.testing.Backend
import app.testing.Screens
import app.testing.Screens.waitFor
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.evribex.activity.dashboard.EvriBexActivity
import com.gartalin.fantaapp.presentation.sections.evribex.activity.share.EvriBexShareActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J21: the QR code the bring-a-friend share screen shows, with the app's mark drawn over its middle, still scans. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BringAFriendQrCodeTest {
    @After
    fun drainCalls() = Backend.drain()

    @Test
    fun theSharedQrCodeScansBackToTheInviteCode() {
        Screens.load("player-token")
        val dashboard = Robolectric.buildActivity(EvriBexActivity::class.java).setup().get()
        waitFor { dashboard.binding.buttonPrice1.visibility == View.VISIBLE }
        dashboard.binding.shareBtn.performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        val code = intent.getStringExtra("code")!!
        val share = Robolectric.buildActivity(EvriBexShareActivity::class.java, intent).setup().get()
        share.binding.qrCodeContainer.performClick()
        waitFor { share.binding.qrContainer.visibility == View.VISIBLE }

        val qr = (share.binding.qrIv.drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        // The screen first draws the link's code, then redraws it with the bare invite code; either must scan.
        assertTrue("scanned \"$text\"", text == code || text.endsWith("?code=$code"))
    }
}
