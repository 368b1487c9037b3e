/*
 * Converts an epoch-day count to a LocalDate after checking it against the range that LocalDate
 * supports.
 */
package app.datetime

import java.time.DateTimeException
import java.time.LocalDate

object LocalDateUtils {
    const val ORIGIN: Int = 0
    val MIN_EPOCH_DAY: Long = LocalDate.MIN.toEpochDay()
    val MAX_EPOCH_DAY: Long = LocalDate.MAX.toEpochDay()

    fun ofEpochDay2(epochDay: Long): LocalDate {
        // Both bounds are inclusive, so only days beyond either end throw DateTimeException.
        return if (epochDay > MAX_EPOCH_DAY || MIN_EPOCH_DAY > epochDay) {
            throw DateTimeException("The resulting day $epochDay is out of supported LocalDate range.")
        } else {
            LocalDate.ofEpochDay(epochDay)
        }
    }
}
