/*
 * Reduces a locale to one of six language codes, and applies a chosen code to the default locale
 * and the context's resources before saving it in shared preferences.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import app.constants.PreferenceKeys
import java.util.Locale

object LocaleHelper {

    fun getGenericLang(locale: Locale):String {
        // Keeps the first two characters, so "pt_BR" gives "pt" and "ja_JP" gives "en"; a shorter
        // locale string throws.
        return when (locale.toString().substring(0, 2)) {
            "it" -> "it"
            "de" -> "de"
            "pt" -> "pt"
            "fr" -> "fr"
            "es" -> "es"
            else -> "en"
        }
    }

    fun setLocale(context: Context, languageCode: String){
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val config = Configuration(context.resources.configuration)

        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        //Saving language
        SharedPrefUtil.with().save(PreferenceKeys.LOCALE_STORED, languageCode)
    }
}
