/*
 * Turns a decoded barcode into an activity result. It vibrates for half a second, parses the
 * scanned text as a URI, and has CreateTeamQrScanActivity extract the invitation code from it. It
 * then returns that code under RESULT_CODE_QR_SCAN_INVITATION_CODE with RESULT_OK and finishes the
 * activity.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.net.toUri
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * Handler for barcode scan results
 */
class BarcodeScanResultHandler(
    private val activity: CreateTeamQrScanActivity,
) : BarcodeCallback {
    override fun barcodeResult(result: BarcodeResult?) {
        // A null result does nothing: there is no vibration and no result is set.
        result?.let {
            val readContent = it.result.text
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    500,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )

            val uri = readContent.toUri()
            val code = activity.extractCodeFromUri(uri, 7)
            val intent = Intent()
            intent.putExtra(CreateTeamQrScanActivity.RESULT_CODE_QR_SCAN_INVITATION_CODE, code)
            // setResult must run before finish so the caller receives the code.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint?>?) {
        // Not used
    }
}
