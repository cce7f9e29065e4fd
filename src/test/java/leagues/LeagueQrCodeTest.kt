package leagues

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.testing.Screens
import app.util.QrCodeGenerator
import com.aloiadavide.fonefantasy.R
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
        assertEquals(link, Screens.decodeQr(qr))
    }
}
