/*
 * Passes UMP's form-dismissed event, with its FormError or null, straight to an
 * OnConsentGatheringCompleteListener.
 */
package ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormCallback(
    val listener: OnConsentGatheringCompleteListener,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        listener.consentGatheringComplete(formError)
    }
}
