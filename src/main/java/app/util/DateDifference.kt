package app.util

/**
 * Class used to represent differences between two dates.
 */
data class DateDifference(
    val year: Long = 0, val day: Long = 0, val hours: Long = 0,
    val minute: Long = 0, val seconds: Long = 0
)
