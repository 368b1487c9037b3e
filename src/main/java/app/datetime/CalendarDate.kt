/*
 * Wraps a LocalDate so that equality, hash, ordering and text all follow the wrapped date. The
 * year-month-day constructor reports invalid dates as IllegalArgumentException.
 */
package app.datetime

import java.time.DateTimeException
import java.time.LocalDate

@kotlinx.serialization.Serializable(with = Qf.j_2::class)
class CalendarDate(val value: LocalDate) : Comparable<CalendarDate> {

    /**
     * For 2023, 2, 30, LocalDate.of throws, and the caller gets an IllegalArgumentException that
     * carries the DateTimeException as its cause.
     */
    constructor(year: Int, month: Int, dayOfMonth: Int) : this(
        try {
            LocalDate.of(year, month, dayOfMonth)
        } catch (e: DateTimeException) {
            throw IllegalArgumentException(e)
        }
    )

    override fun compareTo(other: CalendarDate): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean {
        return this === other || (other is CalendarDate && value == other.value)
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        val MIN_DATE = CalendarDate(LocalDate.MIN)
        val MAX_DATE = CalendarDate(LocalDate.MAX)
    }
}
