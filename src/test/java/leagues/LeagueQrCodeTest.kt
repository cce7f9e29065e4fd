package leagues

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.util.QrCodeGenerator
import com.aloiadavide.fonefantasy.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The QR code the share screens show for a league, logo drawn over its centre, still scans back to the league link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeagueQrCodeTest {
    @Test
    fun leagueQrCodeScansBackToItsLink() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val link = context.getString(R.string.deeplink_league_base, "PADDOCK001")
        val qr = QrCodeGenerator.generateQRCode(link, context.resources, context.theme)!!
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))
        assertEquals(link, QRCodeReader().decode(image).text)
    }
}
