package splash

import ads.OnConsentGatheringCompleteListener
import androidx.activity.result.ActivityResultCallback
import com.gartalin.fantaapp.presentation.sections.splash.SplashActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError

/**
 * Consent gathered (or failed) and the notification permission answered both lead on to the next
 * screen. Ads are initialised once consent allows ad requests.
 */
class ConsentGatheringCallback(private val activity: SplashActivity) :
    OnConsentGatheringCompleteListener, ActivityResultCallback<Boolean> {

    override fun consentGatheringComplete(error: FormError?) {
        if (activity.googleMobileAdsConsentManager.canRequestAds) MobileAds.initialize(activity)
        activity.routeToNextScreen()
    }

    override fun onActivityResult(result: Boolean) {
        activity.routeToNextScreen()
    }
}
