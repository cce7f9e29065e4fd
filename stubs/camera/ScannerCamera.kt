// Stand-in for the device camera behind the journeyapps scanner (no camera here): it hands the scanner view a
// decoded code the way the library's decoder thread does, so the app's scan callback runs as on a device.
package camera

import android.os.Handler
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.R
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView

object ScannerCamera {
    /** Shows [text] as a QR code to the camera of [view]; the view's decode callback receives it on the main thread. */
    fun show(view: DecoratedBarcodeView, text: String) {
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }
            .get(view.barcodeView) as Handler
        val result = BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
        Message.obtain(handler, R.id.zxing_decode_succeeded, result).sendToTarget()
    }
}
