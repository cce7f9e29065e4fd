package ads

import com.google.android.ump.FormError

/** Told when consent gathering ends: a null error means the consent step is done. */
fun interface OnConsentGatheringCompleteListener {
    fun consentGatheringComplete(error: FormError?)
}
