/*
 * Maps a theme color name to its ThemeColor color resource, falling back to DEFAULT for names that
 * match no constant.
 */
package app.util

import app.constants.PreferenceKeys
import java.util.Locale

object ThemeColorResolver {

    fun getColorTheme(color: String): Int {
        return try {
            ThemeColor.valueOf(color.uppercase(Locale.getDefault())).colorResId
        } catch (e: IllegalArgumentException) {
            ThemeColor.DEFAULT.colorResId
        }
    }

    fun getSelectedThemeColor(): Int {
        var selectedTheme = SharedPrefUtil.with().getString(PreferenceKeys.CURRENT_THEME, "")
        // On first use the first enum name, DEFAULT, is saved so later reads find a value.
        if (selectedTheme.isNullOrEmpty()) {
            selectedTheme = ThemeColor.getColorNamesArray()[0]
            SharedPrefUtil.with().save(PreferenceKeys.CURRENT_THEME, selectedTheme)
        }
        return getColorTheme(selectedTheme)
    }
}
