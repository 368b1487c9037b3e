/*
 * Formats and parses dates with one SimpleDateFormat built from the pattern and locale. Each
 * relative method takes a fresh Calendar for that locale, sets it to now, moves it, then formats
 * it.
 */
package account.ui.mapping

import kotlinx.datetime.LocalDate
import Kf.value
import kotlinx.datetime.Instant
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateFormatter(pattern: String, private val globalLocale: Locale) {

    val dateFormat = SimpleDateFormat(pattern, globalLocale)

    fun formatToday(): String {
        return dateFormat.format(Date())
    }

    /**
     * Setting day 1, going back one day, then setting day 1 again lands on the previous month's
     * first day: from 15 March this gives 1 March, then 28 or 29 February, then 1 February.
     */
    fun formatFirstDayOfPreviousMonth(): String {
        val calendar = newCalendar()
        calendar.time = Date()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        calendar[Calendar.DAY_OF_MONTH] = 1

        return dateFormat.format(calendar.time)
    }

    fun formatLastDayOfPreviousMonth(): String {
        val calendar = newCalendar()
        calendar.time = Date()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar.add(Calendar.DAY_OF_MONTH, -1)

        return dateFormat.format(calendar.time)
    }

    fun formatYesterday(): String {
        val calendar = newCalendar()
        calendar.time = Date()
        calendar.add(Calendar.DAY_OF_MONTH, -1)

        return dateFormat.format(calendar.time)
    }

    fun formatCurrentWeekStart(): String {
        val calendar = newCalendar()
        calendar.time = Date()
        // Setting DAY_OF_WEEK stays in the calendar's current week, and the locale decides which
        // day starts that week, so where weeks start on Sunday, running this on a Sunday gives the
        // next day.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        return dateFormat.format(calendar.time)
    }

    fun formatPreviousWeekStart(): String {
        val calendar = newCalendar()
        calendar.time = Date()
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        calendar.add(Calendar.DAY_OF_MONTH, -7)

        return dateFormat.format(calendar.time)
    }

    fun formatPreviousWeekEnd(): String {
        val calendar = newCalendar()
        calendar.time = Date()
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        // Monday of this week minus one day is the Sunday that closes the previous week.
        calendar.add(Calendar.DAY_OF_MONTH, -1)

        return dateFormat.format(calendar.time)
    }

    fun formatInstant(instant: Instant): String {
        return dateFormat.format(Date.from(instant.value))
    }

    fun formatLocalDate(date: LocalDate): String {
        val startOfDay = Date.from(date.value.atStartOfDay(ZoneId.systemDefault()).toInstant())
        return format(startOfDay)
    }

    fun parse(date: String): Date {
        // checkNotNull throws IllegalStateException on a null result, and unparseable text makes
        // parse throw ParseException.
        return checkNotNull(dateFormat.parse(date))
    }

    fun format(date: Date): String {
        return dateFormat.format(date)
    }

    fun newCalendar(): Calendar {
        return Calendar.getInstance(globalLocale)
    }
}
