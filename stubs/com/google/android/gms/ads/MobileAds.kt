// Stand-in for Google Mobile Ads (AdMob): no ad network is reached. Initialisation only records
// that it happened.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic var initialized = false
        private set

    @JvmStatic fun initialize(context: Context) {
        initialized = true
    }
}
