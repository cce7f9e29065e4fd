package app.testing

import android.app.Dialog
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.config3.ConfigRepository
import app.data.campaign.CampaignRepository
import app.participant.ParticipantRepositoryImpl
import app.remote.auth.AuthRemoteSourceImpl
import app.team.TeamRemoteSource
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.user.FCMTokenModel
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Locale

/** What the splash and the sync chain leave behind for a signed-in account, loaded through the app's repositories. */
object Screens {
    private val gson = Gson()

    fun load(token: String) {
        Backend.signIn(token)
        val cm = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        await { ConfigRepository(gson).getConfigAndRegulation(Locale.ENGLISH, false, it) }
        await { CampaignRepository(gson).getCampaigns(it) }
        await { ParticipantRepositoryImpl(gson).getPilotsAndGarrivia(it) }
        await { TeamRemoteSource(gson).getMyTeam(it) }
        await { AuthRemoteSourceImpl(gson).getUser(FCMTokenModel("en", "android", null), it) }
    }

    /** Runs [call] and waits, with the main looper running (Retrofit answers there), for its first non-loading result. */
    fun await(call: ((Any?) -> Unit) -> Unit): UIState<*> {
        var result: UIState<*>? = null
        call { if (it !is LoadingState) result = it as UIState<*> }
        waitFor { result != null }
        return result!!
    }

    fun waitFor(cond: () -> Boolean) = settings.Screens.waitFor(cond)

    /** The text a phone's camera reads from the QR code drawn in [qr]. */
    fun decodeQr(qr: Bitmap): String {
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
    }

    /** The user watches the rewarded ad through (the ad stand-in grants nothing by itself). */
    fun watchAd() {
        waitFor { FullScreenAd.showing != null }
        FullScreenAd.showing!!.run { earnReward(RewardItem(1, "coin")); dismiss() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the continue button of the next custom alert shown after [previous]. */
    fun confirmDialog(previous: Dialog? = null): Dialog {
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== previous && it.isShowing } }
        return (ShadowDialog.getLatestDialog() as Dialog).also { it.findViewById<Button>(R.id.continue_btn).performClick() }
    }
}
