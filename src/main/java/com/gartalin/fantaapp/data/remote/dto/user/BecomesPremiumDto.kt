/*
 * Gson-mapped payload holding a transaction id and a type string that three case-insensitive
 * checks classify.
 */
package com.gartalin.fantaapp.data.remote.dto.user

import com.google.gson.annotations.SerializedName

data class BecomesPremiumDto(
    @SerializedName("transactionId")
    var transactionId: String? = "",
    @SerializedName("type")
    var type: String = ""
) {

    /**
     * Case is ignored, so "lauda" also passes; a type that matches none of the names makes all
     * three checks false.
     */
    fun is3Month(): Boolean =
        type.equals("LAUDA", ignoreCase = true)

    fun isAnnual(): Boolean =
        type.equals("SENNA", ignoreCase = true)

    fun isMonthly(): Boolean =
        type.equals("VILLENEUVE", ignoreCase = true)

}
