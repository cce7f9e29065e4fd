/*
 * Scans QR codes with a `DecoratedBarcodeView`. The camera preview starts if permission is already
 * granted; otherwise the permission is requested, with the result going to `TaskDispatcher`. The
 * scanner is paused in `onPause` and resumed with continuous decoding in `onResume`, feeding every
 * result to `BarcodeScanResultHandler`. `extractCodeFromUri` pulls an invitation code out of a
 * scanned link, and `start` opens this screen for a result from a fragment.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import team.create.QrScanBindingInflater
import app.ui.binding.CreateTeamQrScanBinding
import app.ui.helpers.changeBackgroundColorResourceByTheme
import app.ui.helpers.hide
import app.dispatch.TaskDispatcher

class CreateTeamQrScanActivity :
    BaseActivity<CreateTeamQrScanBinding>(QrScanBindingInflater) {

    /**
     * Assigned in `setupContent`; the lifecycle methods use safe calls, so they do nothing while
     * it is still `null`.
     */
    private var barcodeView: DecoratedBarcodeView? = null
    private val resultCallback = BarcodeScanResultHandler(this)

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), TaskDispatcher(this, 26))

    // Takes the code from the "code" query parameter, or from the text after "?code=" (plain or encoded), cut to the given length
    fun extractCodeFromUri(uri: Uri, length: Int): String? {
        var code = uri.getQueryParameter("code")
        if (code.isNullOrEmpty()) {
            val uriString = uri.toString()
            if (uriString.contains("?code=")) {
                // The fallback keeps everything after the marker, including any later parameters,
                // until `take` trims it.
                code = uriString.substringAfter("?code=")
            } else if (uriString.contains("?code%3D")) {
                code = uriString.substringAfter("?code%3D")
            }
        }
        // Returns `null` when neither form is present; a length above the code's size keeps the
        // whole code, and a negative length throws.
        return code?.take(length)
    }

    override fun setupContent() {
        barcodeView = binding.barcodeScannerView
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            binding.barcodeScannerView.resume()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA, null)
        }
        // Hides the library's status text overlay on the scanner.
        binding.barcodeScannerView.statusView.hide()
    }

    override fun applyThemeColor() {
        super.applyThemeColor()
        binding.containerCl.changeBackgroundColorResourceByTheme()
    }

    override fun onPause() {
        super.onPause()
        barcodeView?.pause()
    }

    override fun onResume() {
        super.onResume()
        barcodeView?.resume()
        // Continuous decoding keeps delivering results to the handler until the view is paused.
        barcodeView?.decodeContinuous(resultCallback)
    }

    fun resetBarcodeScanner() {
        // Pausing then resuming restarts the camera preview, so scanning begins again.
        barcodeView?.pause()
        barcodeView?.resume()
    }


    companion object {
        /**
         * Intent extra key under which the scanned code is returned.
         */
        val RESULT_CODE_QR_SCAN_INVITATION_CODE = "RESULT_CODE_QR_SCAN_INVITATION_CODE"

        @JvmStatic
        fun start(fragment: Fragment,requestCode: Int) {
            val intent = Intent(fragment.requireActivity(), CreateTeamQrScanActivity::class.java)
            // Started from the fragment, so the result is delivered to that fragment's
            // `onActivityResult`.
            fragment.startActivityForResult(
                intent,
                requestCode
            )
        }

    }

}
