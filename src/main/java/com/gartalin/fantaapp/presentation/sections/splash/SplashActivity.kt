/*
 * Starts the app by requesting the configuration for the device locale and handing the result to a
 * `ConfigObserver` built around an `ActionHandler`. `routeToNextScreen` then either shows a
 * biometric prompt or resolves the launch intent as a short link, and in both cases it also
 * requests a messaging token. A non-OK result for request code 1 closes the whole task. `onResume`
 * fills in the splash texts.
 */
package com.gartalin.fantaapp.presentation.sections.splash

import android.content.Intent
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.campaigns.ActionHandler
import callbacks.TokenCallback
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config2.ConfigViewModel
import ads.ConsentManager
import app.constants.PreferenceKeys
import app.ui.binding.SplashBinding
import links.ShortLinkCallback
import splash.BiometricAlertAction
import splash.ConfigObserver
import splash.ConsentGatheringCallback
import splash.SplashBindingInflater
import app.util.Biometrics
import app.util.DeeplinkUtil
import app.util.MessagingHelper
import app.util.SharedPrefUtil

class SplashActivity : BaseActivity<SplashBinding>(SplashBindingInflater) {
    lateinit var googleMobileAdsConsentManager: ConsentManager
    private val viewModel: ConfigViewModel by viewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, which `registerForActivityResult` requires; the outcome goes to
     * `ConsentGatheringCallback`.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ConsentGatheringCallback(this))

    override fun setupContent() {
        //API
        viewModel.getConfig(resources.configuration.locale)
        // Observing with this activity as lifecycle owner means results are delivered only while
        // it is active, and the observer is removed on destroy.
        viewModel.getConfig.observe(this, ConfigObserver(ActionHandler(this, 13)))
    }

    // Asks for biometric authentication when it is enabled, otherwise resolves the incoming short link
    fun routeToNextScreen() {
        // All four checks must pass; if biometrics are available but the stored preference is
        // missing or false, the flow falls through to short-link handling.
        if (Biometrics.isBiometricConfigured() && Biometrics.isBiometricEnabled() &&
            SharedPrefUtil.with().exists(PreferenceKeys.BIOMETRIC_ENABLED) && SharedPrefUtil.with()
                .getBoolean(PreferenceKeys.BIOMETRIC_ENABLED, false)
        ) {
            Biometrics.showBiometricAlert(
                BiometricAlertAction(this, 1),
                BiometricAlertAction(this, 2),
                BiometricAlertAction(this, 3)
            )
        } else {
            DeeplinkUtil.getShortLinkIntent(intent, ShortLinkCallback(this, 3))
        }
        // Runs after either branch has started, so a token is requested whichever route is taken.
        MessagingHelper.getToken(TokenCallback(2))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Any result other than `RESULT_OK`, including cancel, finishes every activity in this
            // task.
            if (resultCode != RESULT_OK) {
                // Close the app
                finishAffinity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.bodyAnimationTv.text = getString(R.string.body_animation_splash)
        binding.buildVersionTv.text = "v.5.0.3 (362)"
    }
}
