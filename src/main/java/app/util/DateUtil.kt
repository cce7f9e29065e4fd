/*
 * Formats dates into display strings and splits the gap between two dates into total days, hours,
 * minutes and seconds. Patterns built without a locale argument use the default locale.
 */
package app.util

import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    fun getConvertedDate(date: Date): String {
        val sdf = SimpleDateFormat("dd MMMM yyyy")
        return sdf.format(date)
    }

    fun getConvertedDateForGp(startDate: Date, endDate: Date, locale: Locale):String{
        val df = SimpleDateFormat("dd",locale)
        val df2 = SimpleDateFormat("MMM",locale)
        // Only startDate supplies the month, so a range from 28 Feb to 2 Mar gives "28-02 Feb".
        return df.format(startDate) +"-"+ df.format(endDate) +" "+ df2.format(startDate)
    }

    fun getConvertedDateWithHoursAndMinutes(date: Date?): String {
        if (date == null) return ""
        // The 24-hour pattern follows the device setting read through the application context;
        // otherwise a 12-hour time with an AM/PM marker is used.
        val pattern = if (android.text.format.DateFormat.is24HourFormat(FormulaFantasyApplication.applicationContext())) "dd MMMM yyyy HH:mm" else "dd MMMM yyyy hh:mm a"
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(date)
    }

    fun getDateFromDouble(millis: Double): Date {
        return Date(millis.toLong())
    }

    @Throws(ParseException::class)
    fun getDateFromString(dateString: String): String {
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val newDate = formatter.parse(dateString)
        // Turns a dd/MM/yyyy string into the dd MMMM yyyy form; a string that fails to parse
        // throws ParseException.
        return newDate?.let { getConvertedDate(Date(it.time)) } ?: ""
    }

    /**
     * The fields are positive when dateFrom is later than dateTo; otherwise each is zero or
     * negative.
     */
    fun getDiffBetweenDates(dateFrom: Date, dateTo: Date): DateDifference {
        //milliseconds
        val different = dateFrom.time - dateTo.time

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        val yearsInMilli = daysInMilli * 365

        // Each unit is the total in that unit modulo the next larger one, e.g. 90061000 ms gives 1
        // s, 1 min, 1 h and 1 day.
        val elapsedSeconds = different / secondsInMilli % 60
        val elapsedMinutes = different / minutesInMilli % 60
        val elapsedHours = different / hoursInMilli % 24

        val elapsedYears = different / yearsInMilli

        // Days also count the elapsed full years
        val elapsedDays = 365 * elapsedYears + different / daysInMilli % 365

        AppLogger.info("DateUtil", "Difference between two dates is: ")
        AppLogger.info(
            "DateUtil",
            "$elapsedYears years, $elapsedDays days, " +
                    "$elapsedHours hours, $elapsedMinutes minutes, " +
                    "$elapsedSeconds seconds"
        )

        // day holds the total day count, so year keeps its default 0.
        return DateDifference(
            day = elapsedDays,
            hours = elapsedHours,
            minute = elapsedMinutes,
            seconds = elapsedSeconds
        )
    }
}
