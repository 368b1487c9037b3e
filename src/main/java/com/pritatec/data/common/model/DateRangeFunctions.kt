/*
 * Builds a month's range from a date and shifts a range by one month either way. Each shift moves
 * the start with a Calendar and snaps it to startOfMonth, and moves the end, when present, and
 * snaps it to endOfMonth; a null end stays null.
 */
@file:JvmName("DateRangeKt")

package com.pritatec.data.common.model

import util.endOfMonth
import util.startOfMonth

import java.util.Calendar
import java.util.Date

fun Date.toMonth(): DateRange = DateRange(startOfMonth(this), endOfMonth(this))

fun DateRange.nextMonth(): DateRange {
    val nextMonthFrom = startOfMonth(
        with(Calendar.getInstance()) {
            time = from
            // Calendar clamps the day, so Jan 31 plus one month gives the last day of February,
            // still inside the target month before snapping.
            add(Calendar.MONTH, 1)
            time
        }
    )

    val nextMonthsTo = to?.let { to ->
        with(Calendar.getInstance()) {
            time = to
            add(Calendar.MONTH, 1)
            time
        }?.let { endOfMonth(it) }
    }

    return DateRange(nextMonthFrom, nextMonthsTo)
}

fun DateRange.prevMonth(): DateRange {
    val prevMonthFrom = startOfMonth(
        with(Calendar.getInstance()) {
            time = from
            add(Calendar.MONTH, -1)
            time
        }
    )

    val prevMonthTo = to?.let { to ->
        with(Calendar.getInstance()) {
            time = to
            add(Calendar.MONTH, -1)
            time
        }?.let { endOfMonth(it) }
    }

    return DateRange(prevMonthFrom, prevMonthTo)
}
