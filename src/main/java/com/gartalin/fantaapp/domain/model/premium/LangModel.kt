/*
 * A localized benefit entry with a device-language support check.
 */
package com.gartalin.fantaapp.domain.model.premium

data class LangModel(
    val description: String,
    val image: String,
    val showReview: Boolean,
    val title: String
) {
    /**
     * Reads the device language, not its own fields: "de" gives true, "ja" gives false.
     */
    fun languageMatches(): Boolean {
        val currentLocale = getCurrentLocale()
        return when (currentLocale) {
            "it", "en", "fr", "es", "pt", "de" -> true
            else -> false
        }
    }
}
