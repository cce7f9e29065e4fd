package ads

import android.app.Activity
import android.content.Context
import app.compat.ConsentDebugSettingsBuilder
import com.gartalin.fantaapp.presentation.sections.splash.SplashActivity
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj
import consent.ConsentFormDismissedListener
import consent.ConsentRequestParameters
import consent.PrivacyOptionsRequirementStatus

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

    private val consentInformation: zzj =
        zza.zza(context).zzb()

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener,
    ) {
        // Debug settings are built for a test device but not passed to the request parameters.
        val debugSettingsBuilder = ConsentDebugSettingsBuilder(activity)
        debugSettingsBuilder.debugGeography = 2
        debugSettingsBuilder.testDeviceHashedIds.add("RZCT80HQ1JW")
        debugSettingsBuilder.build()

        val params = ConsentRequestParameters()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            ConsentInfoUpdateSuccessListener(this, activity, onConsentGatheringCompleteListener),
            { formError ->
                // Handle the error.
                onConsentGatheringCompleteListener.consentGatheringComplete(formError)
            },
        )
    }

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                PrivacyOptionsRequirementStatus.REQUIRED

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun showPrivacyOptionsForm(
        activity: SplashActivity,
        onConsentFormDismissedListener: ConsentFormDismissedListener,
    ) {
        zza.zza(activity).zzc().zze(activity, onConsentFormDismissedListener)
    }
}
