/*
 * Holds a user's account data and works out the subscription plan by comparing the premium type,
 * ignoring case, against three fixed strings.
 */
package com.gartalin.fantaapp.domain.model.user

import com.gartalin.fantaapp.data.remote.dto.user.Premium

data class UserModel(
    var name: String? = "",
    var loginMode: String? = "google",
    var email: String?,
    var premium: Premium,
    var isAdmin: Boolean = false
) {
    /**
     * Any casing matches, so "lauda" also makes this true.
     */
    val is3Month:Boolean
        get()= premium.type.equals("LAUDA", ignoreCase = true)
    val isMonthly:Boolean
        get()= premium.type.equals("VILLENEUVE", ignoreCase = true)
    val isAnnual:Boolean
        get()= premium.type.equals("SENNA", ignoreCase = true)

}
