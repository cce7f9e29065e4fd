/*
 * Holds one string per supported language and picks the one matching a locale.
 */
package com.gartalin.fantaapp.data.remote.dto.config

import app.util.LocaleHelper
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class DTOByLang(
    @SerializedName(value="it") val it: String = "",
    @SerializedName(value="es") val es: String = "",
    @SerializedName(value="en") val en: String = "",
    @SerializedName(value="de") val de: String = "",
    @SerializedName(value="fr") val fr: String = "",
    @SerializedName(value="pt") val pt: String = "",
    ){


    /**
     * Matches LocaleHelper's generic language code against the six fields, and any other code
     * returns en.
     */
    fun getStringByLang(locale: Locale): String {
        return when(LocaleHelper.getGenericLang(locale)){
            "it" -> it
            "fr" -> fr
            "en" -> en
            "es" -> es
            "pt" -> pt
            "de" -> de

            else -> en
        }
    }
}
