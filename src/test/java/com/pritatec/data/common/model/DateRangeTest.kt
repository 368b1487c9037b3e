/*
 * Checks DateRange month arithmetic. A date expands to its whole month, from the first to the last
 * millisecond, and a range steps forward or back one month while an open end stays open.
 */
package com.pritatec.data.common.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar
import java.util.Date

class DateRangeTest {

    private fun date(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0, second: Int = 0, ms: Int = 0): Date =
        Calendar.getInstance().run {
            // clear() drops the current time fields, so only the given parts are set, in the
            // default time zone. Months are the zero-based Calendar constants.
            clear()
            set(year, month, day, hour, minute, second)
            set(Calendar.MILLISECOND, ms)
            time
        }

    @Test
    fun monthRangeSpansFirstToLastMillisecond() {
        val range = date(2024, Calendar.MARCH, 15, 10).toMonth()

        assertEquals(date(2024, Calendar.MARCH, 1), range.from)
        assertEquals(date(2024, Calendar.MARCH, 31, 23, 59, 59, 999), range.to)
    }

    @Test
    fun nextMonthFromJanuaryEndIsWholeFebruary() {
        // 2024 is a leap year, so February ends on the 29th.
        val next = date(2024, Calendar.JANUARY, 31).toMonth().nextMonth()

        assertEquals(date(2024, Calendar.FEBRUARY, 1), next.from)
        assertEquals(date(2024, Calendar.FEBRUARY, 29, 23, 59, 59, 999), next.to)
    }

    @Test
    fun prevMonthKeepsAnOpenEnd() {
        val prev = DateRange(date(2024, Calendar.JANUARY, 10), null).prevMonth()

        // The start moves to the first of the previous month, across the year boundary, even
        // though it began on the 10th.
        assertEquals(date(2023, Calendar.DECEMBER, 1), prev.from)
        assertNull(prev.to)
    }
}
