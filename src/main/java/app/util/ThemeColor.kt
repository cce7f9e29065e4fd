package app.util

import android.content.Context
import com.aloiadavide.fonefantasy.R

/**
 * Theme color enum used to switch current theme.
 */
enum class ThemeColor(val colorNameResId: Int, val colorResId: Int) {

    /**
     * DEFAULT must stay first, because the resolver stores the first name as the fallback theme.
     */
    DEFAULT(R.string.color_default, R.color.app_fantasy_default_dark),
    RED(R.string.color_red, R.color.red),
    BLUE(R.string.color_blue, R.color.dark_blue),
    ORANGE(R.string.color_orange, R.color.orange),
    GREEN(R.string.color_green, R.color.green),
    NAVY(R.string.color_navy_blue, R.color.navy_blue),
    GRAY(R.string.color_dark_gray, R.color.dark_gray);

    companion object {

        /**
         * @return Array with color names.
         */
        fun getColorNamesArray(): Array<String> {
            // Constant names, in declaration order, are the values saved as the theme preference.
            return values().map { it.name }.toTypedArray()
        }

        /**
         * @return Array with color strings by language (from string res).
         */
        fun getColorStringsArray(context: Context): Array<String> {
            // Localized labels come out in the same order as the names, so the indexes of both
            // arrays match.
            return values().map { context.getString(it.colorNameResId) }.toTypedArray()
        }

    }
}
