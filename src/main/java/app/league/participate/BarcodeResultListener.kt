package app.league.participate

import android.content.Context.VIBRATOR_SERVICE
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.net.toUri
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateScanQrFragment
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * A simple listener implementation for handling barcode scan results.
 *
 * This class implements [BarcodeCallback] to process barcode scan results.
 * It handles:
 * - Barcode detection events
 * - Device vibration feedback
 * - URI parsing
 * - League code extraction
 * - Error states for invalid QR codes
 *
 * @property fragment The [LeagueParticipateScanQrFragment] that will handle the scan results
 */
class BarcodeResultListener(
    val fragment: LeagueParticipateScanQrFragment
) : BarcodeCallback {

    /**
     * Processes the barcode scan result.
     *
     * The function performs the following steps:
     * 1. Checks if barcode result exists
     * 2. Gets the barcode content
     * 3. Triggers device vibration
     * 4. Parses the QR code content as a URI
     * 5. Extracts the league code
     * 6. Either joins the league or shows an error
     *
     * @param result The [BarcodeResult] containing the scanned QR code data or null if no result
     */
    override fun barcodeResult(result: BarcodeResult?) {
        // A null result is ignored, with no vibration, no join attempt and no scanner reset.
        if (result != null) {
            val barcodeData = result.text
            
            val vibrator = fragment.requireActivity().getSystemService(VIBRATOR_SERVICE) as Vibrator
            // Vibration fires for every non-null result before the content is checked, so invalid
            // codes also vibrate for 500 ms.
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    500L,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )

            // Parsear URI para extraer leagueCode
            val uri: Uri = barcodeData.toUri()
            val leagueCode = fragment.extractCodeFromUri(uri, 10)
            
            // Null and empty codes both take the error path. On success the scanner is not reset
            // here, because ScanQrStateObserver resets it once the join finishes.
            if (!leagueCode.isNullOrEmpty()) {
                fragment.viewModelLeague.addLeague(leagueCode)
            } else {
                // Si falla la extracción, mostrar error
                fragment.showLeagueNotExistsAlert(true)
                // No join request is made on this path, so no state update will arrive to reset
                // the scanner.
                fragment.resetBarcodeScanner()
            }
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }
}
