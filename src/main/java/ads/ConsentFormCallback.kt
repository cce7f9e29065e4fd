package ads

import consent.ConsentFormDismissedListener
import consent.FormError

class ConsentFormCallback(
    val listener: OnConsentGatheringCompleteListener,
) : ConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        listener.consentGatheringComplete(error)
    }
}
