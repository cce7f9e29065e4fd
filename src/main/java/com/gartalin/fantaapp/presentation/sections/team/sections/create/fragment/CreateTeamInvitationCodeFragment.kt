/*
 * Lets the user enter a team invitation code by typing it, from a stored deep-link value, or from
 * a QR scan result. Clicks on skip, verify and the QR link, and layout changes of the whole
 * window, go to CreateTeamInvitationCodeCallback, told apart by the integers 0 to 3. Text edits go
 * to a text watcher, and root layout changes go to a KeyboardLayoutListener. The host must be
 * CreateTeamActivity, whose back press is disabled here. onDarkMode and onLightMode recolour the
 * code field.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import app.constants.PreferenceKeys
import app.league.listeners.KeyboardLayoutListener
import app.share.BindingFragment
import app.ui.binding.CreateTeamInvitationCodeBinding
import app.ui.helpers.addGlobalLayoutListenerUntilViewDestroyed
import app.ui.helpers.clickListener
import app.util.AppLogger
import app.util.SharedPrefUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamQrScanActivity
import androidx.core.content.ContextCompat
import presentation.createteam.garrivia.CreateTeamInvitationCodeBindingInflater
import presentation.createteam.garrivia.CreateTeamInvitationCodeCallback
import presentation.createteam.garrivia.CreateTeamInvitationCodeTextWatcher
import presentation.createteam.garrivia.RootLayoutListener
import styling.EditTextStyler

class CreateTeamInvitationCodeFragment :
    BindingFragment<CreateTeamInvitationCodeBinding>(CreateTeamInvitationCodeBindingInflater) {

    companion object {
        const val TAG: String = "CreateTeamInvitationCodeFragment"
    }

    @JvmField
    val codeLength: Int = 7

    override fun initViews() {
        binding.buttonSkip.clickListener(CreateTeamInvitationCodeCallback(this, 0))
        binding.buttonVerifyCode.clickListener(CreateTeamInvitationCodeCallback(this, 1))
        binding.codeEt.addTextChangedListener(CreateTeamInvitationCodeTextWatcher(this))
        binding.qrcodeTv.clickListener(CreateTeamInvitationCodeCallback(this, 2))
        binding.root.addGlobalLayoutListenerUntilViewDestroyed(
            this,
            KeyboardLayoutListener(
                this,
                2
            )
        )

        // Inside run the receiver is the Window, so the fragment has to be named with this@
        // wherever it is needed.
        requireActivity().window.run {
            // Listens on the window's root view, which covers the whole window and not only this
            // fragment's layout.
            decorView.rootView.addGlobalLayoutListenerUntilViewDestroyed(
                this@CreateTeamInvitationCodeFragment,
                RootLayoutListener(
                    decorView.rootView,
                    CreateTeamInvitationCodeCallback(this@CreateTeamInvitationCodeFragment, 3)
                )
            )
        }

        (activity as CreateTeamActivity).disableBackPressed()

        // isNullOrEmpty skips both a missing value and the empty default, so the field is only
        // overwritten when a stored code exists.
        SharedPrefUtil.with().getString(PreferenceKeys.DEEPLINK_BRING_A_FRIEND, "").let {
            if (!it.isNullOrEmpty()) {
                binding.codeEt.setText(it)
            }
        }
    }

    override fun onDarkMode() {
        val updateColor = ContextCompat.getColor(requireContext(), R.color.white)
        // SRC_IN keeps the background drawable's shape and alpha but paints it fully in the given
        // colour.
        binding.codeEt.background.setColorFilter(updateColor,
            PorterDuff.Mode.SRC_IN
        )
        binding.codeEt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // The extra styling runs only on API 29 (Q) and above; older devices get just the tint and
        // the text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EditTextStyler.applyDarkStyle(binding.codeEt)
        }
    }

    override fun onLightMode() {
        val updateColor = ContextCompat.getColor(requireContext(), R.color.black)
        binding.codeEt.background.setColorFilter(updateColor,
            PorterDuff.Mode.SRC_IN
        )
        binding.codeEt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EditTextStyler.applyLightStyle(binding.codeEt)
        }
    }


    /**
     * Only request 18 with RESULT_OK changes the field; cancelled scans and other request codes
     * leave the typed code as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Check which request we're responding to
        if (requestCode == 18) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // If data or the extra is absent the result is null, which setText shows as empty
                // text.
                val result = data?.getStringExtra(CreateTeamQrScanActivity.RESULT_CODE_QR_SCAN_INVITATION_CODE)
                AppLogger.debug(TAG,"Received result: $result")
                binding.codeEt.setText(result)
            }
        }
    }
}
