/*
 * Wraps plain or HTML strings as styled text: one method bolds a whole string with a single span,
 * the other parses HTML.
 */
package app.util

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

object TextFormatter {

    fun getBoldSpannable(string: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(string)
        // Apply Bold on all text
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun getHtmlText(text: String): Spanned {
        // Compact mode separates block elements with single line breaks rather than blank lines.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }
}
