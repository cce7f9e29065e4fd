/*
 * Shows a live camera barcode scanner for joining a league and pulls a league code out of a
 * scanned URI. initViews connects the scanner view, asks for camera permission if it is missing,
 * observes the view model's addLeague state and wires the manual-entry link. Decoded results go to
 * barcodeCallback, which onResume registers again after each resume. onPause, onResume and
 * resetBarcodeScanner use safe calls, so they do nothing while barcodeView is still null.
 */
package com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentLeagueQrScanBinding
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import app.ui.helpers.changeBackgroundColorResourceByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.league2.LeagueViewModel
import app.league.participate.BarcodeResultListener
import app.league.participate.ScanQrBindingInflater
import app.league.participate.ScanQrFunctionObserver
import app.league.participate.ScanQrStateObserver
import app.share.BindingFragment
import app.util.TextFormatter

class LeagueParticipateScanQrFragment :
    BindingFragment<FragmentLeagueQrScanBinding>(ScanQrBindingInflater) {

    companion object {
        const val TAG = "LeagueParticipateScanQrFragment"
    }

    /**
     * Scoped to this fragment by viewModels(), so it is a separate instance from any view model
     * the host activity holds.
     */
    val viewModelLeague: LeagueViewModel by viewModels()

    private var barcodeView: DecoratedBarcodeView? = null

    private val barcodeCallback = BarcodeResultListener(this)

    override fun initViews() {
        barcodeView = binding.barcodeScannerView
        // The preview resumes only when permission is already granted. Otherwise the launcher asks
        // for it, and its callback resumes the scanner on grant. A denial leaves the scanner idle.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.barcodeScannerView.resume()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // The join state goes to ScanQrStateObserver mode 0, which resets the scanner after a result.
        viewModelLeague.addLeague.observe(viewLifecycleOwner, ScanQrFunctionObserver(ScanQrStateObserver(0, this)))

        // Mode 1 opens the screen where the code can be typed by hand.
        binding.insertManuallyTv.clickListener(ScanQrStateObserver(1, this))

        // REMOVE STATUS VIEW
        binding.barcodeScannerView.statusView.hide()

        binding.insertManuallyTv.text = TextFormatter.getHtmlText(getString(R.string.league_participate_qrcode_insert_manually))
        (activity as LeagueCreateOrParticipateActivity).showToolbar(false)
    }

    // Reads the "code" query parameter, falling back to the raw (possibly encoded) uri text, cut to maxLength
    fun extractCodeFromUri(uri: Uri, maxLength: Int): String? {
        var code = uri.getQueryParameter("code")
        if (code.isNullOrEmpty()) {
            val uriString = uri.toString()
            if (uriString.contains("?code=", false)) {
                // The contains check guarantees the delimiter exists, so the fallback value is
                // never used. Everything after the delimiter is kept, including any later "&"
                // parameters; only take limits its length.
                code = uriString.substringAfter("?code=", uriString)
            } else if (uriString.contains("?code%3D", false)) {
                code = uriString.substringAfter("?code%3D", uriString)
            }
        }
        // Returns null when neither form is found. A negative maxLength makes take throw.
        return code?.take(maxLength)
    }

    // MARK: OVERRIDE FUNCTIONS
    override fun loadThemeColor() {
        super.loadThemeColor()
        binding.containerCl.changeBackgroundColorResourceByTheme()
    }

    override fun onPause() {
        super.onPause()
        barcodeView?.pause()
    }
    override fun onResume() {
        super.onResume()
        barcodeView?.resume()
        // Registered after every resume so the scanner keeps decoding continuously into the same
        // listener.
        barcodeView?.decodeContinuous(barcodeCallback)
    }

    fun resetBarcodeScanner() {
        // Pausing and then resuming restarts the camera preview.
        barcodeView?.pause()
        barcodeView?.resume()
    }

    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) binding.barcodeScannerView.resume()
            else Unit
        }
}
