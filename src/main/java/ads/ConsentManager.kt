/*
 * Wraps the User Messaging Platform consent SDK in a process-wide singleton. getInstance builds
 * one instance holding ConsentInformation for the first context it receives. gatherConsent
 * requests a consent info update and, on success, loads and shows the consent form if the SDK
 * requires one. Completion or error reaches a single listener. The two properties read the SDK's
 * stored consent state, and showPrivacyOptionsForm reopens the options form.
 */
package ads

import android.app.Activity
import android.content.Context
import com.gartalin.fantaapp.presentation.sections.splash.SplashActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Initialize UMP SDK.
 */
class ConsentManager private constructor(context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: ConsentManager? = null
        fun getInstance(context: Context): ConsentManager {
            return INSTANCE ?: run {
                synchronized(this) {
                    INSTANCE ?: run {
                        val instance = ConsentManager(context)
                        INSTANCE = instance
                        instance
                    }
                }
            }
        }
    }

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    ) {
        // Debug settings are built for a test device but not passed to the request parameters.
        val debugSettingsBuilder = ConsentDebugSettings.Builder(activity)
        debugSettingsBuilder.setDebugGeography(2)
        debugSettingsBuilder.addTestDeviceHashedId("RZCT80HQ1JW")
        debugSettingsBuilder.build()

        val params = ConsentRequestParameters.Builder().build()

        // Either branch ends in one listener call: success goes through ConsentFormCallback once
        // the form is dismissed or found not to be needed, and failure passes the FormError
        // directly.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormCallback(onConsentGatheringCompleteListener)) },
            { formError ->
                // Handle the error.
                onConsentGatheringCompleteListener.consentGatheringComplete(formError)
            },
        )
    }

    /**
     * True only for the REQUIRED status; other statuses give false.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Reads consent state, so it reflects the most recent info update.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun showPrivacyOptionsForm(
        activity: SplashActivity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener,
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
}
