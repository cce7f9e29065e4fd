/*
 * Formats a remaining time of days, hours and minutes with the shared date-format string and
 * renders it as HTML. The result goes into one of three text views of the fragment, picked by id.
 * Id 0 and any id other than 1 or 2 write to the same view. The binding is read on every call, so
 * each update goes to the fragment's current view.
 */
package app.home

import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R

/**
 * Shows a remaining time (days, hours, minutes) in one of the texts of [HomeFragment], chosen by [id].
 */
class SubtitleUpdater(val fragment: HomeFragment, val id: Int) : (Long, Long, Long) -> Unit {

    override fun invoke(days: Long, hours: Long, minutes: Long) {
        when (id) {
            0 -> {
                // Example: (3, 4, 15) passes "3", "4" and "15" as the string's three format
                // arguments.
                fragment.binding.gpSubtitle2Tv.text =
                    TextFormatter.getHtmlText(
                        fragment.getString(
                            R.string.default_date_format,
                            "$days",
                            "$hours",
                            "$minutes"
                        )
                    )
            }

            1 -> {
                fragment.binding.remainingTimeTv.text =
                    TextFormatter.getHtmlText(
                        fragment.getString(
                            R.string.default_date_format,
                            "$days",
                            "$hours",
                            "$minutes"
                        )
                    )
            }

            2 -> {
                fragment.binding.jalvoViaSubtitleTv.text =
                    TextFormatter.getHtmlText(
                        fragment.getString(
                            R.string.default_date_format,
                            "$days",
                            "$hours",
                            "$minutes"
                        )
                    )
            }

            else -> {
                // Same target as id 0, so an unknown id still updates a view instead of failing.
                fragment.binding.gpSubtitle2Tv.text =
                    TextFormatter.getHtmlText(
                        fragment.getString(
                            R.string.default_date_format,
                            "$days",
                            "$hours",
                            "$minutes"
                        )
                    )
            }
        }
    }
}
