/*
 * Turns a period option into text for the statement screen: a display label, a start date and an
 * end date, each computed from the current clock through the date formatter's calendar and date
 * format. The three methods mirror each other, so the label of a ranged option is built from the
 * same start and end values, and periods that include today end today. Each when is an expression
 * over the enum, so a new option must be added to all three before the code compiles.
 */
package com.pritatec.overview.ui.currency.statement

import app.pritatec.support.CurrencyFormatter
import account.ui.mapping.DateFormatter
import W.a_2 as p_2
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import theme.StringResources
import ui.details.DateRangeType

/**
 * Formats the dates of statement period options as text.
 */
class StatementPeriodFormatter(
    val regularDate: DateFormatter,
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
) {

    /**
     * Text shown for a period option. CUSTOM gives an empty string, and the year options give only
     * the year number, not a date range.
     */
    fun formatLabel(type: DateRangeType): String = with(regularDate) {
        when (type) {
            DateRangeType.CUSTOM -> ""
            DateRangeType.TODAY -> formatToday()
            DateRangeType.YESTERDAY -> formatYesterday()
            DateRangeType.THIS_WEEK -> p_2.m(formatCurrentWeekStart(), " - ", formatToday())
            DateRangeType.THIS_MONTH -> {
                val dateFormat: DateFormat = dateFormat
                // Only the day of the month is reset, so the hour and minutes of now stay; the
                // date format decides whether they show.
                val firstDayOfMonth = newCalendar().apply {
                    time = Date()
                    set(Calendar.DAY_OF_MONTH, 1)
                }.time
                p_2.m(dateFormat.format(firstDayOfMonth), " - ", formatToday())
            }
            DateRangeType.LAST_WEEK -> p_2.m(formatPreviousWeekStart(), " - ", formatPreviousWeekEnd())
            DateRangeType.LAST_MONTH -> p_2.m(formatFirstDayOfPreviousMonth(), " - ", formatLastDayOfPreviousMonth())
            // The year options use Calendar.getInstance rather than the formatter's newCalendar,
            // so they follow the device's default time zone and locale.
            DateRangeType.THIS_YEAR -> Calendar.getInstance().apply { time = Date() }.get(Calendar.YEAR).toString()
            DateRangeType.LAST_YEAR -> Calendar.getInstance().apply {
                time = Date()
                add(Calendar.YEAR, -1)
            }.get(Calendar.YEAR).toString()
        }
    }

    fun formatStart(type: DateRangeType): String = with(regularDate) {
        when (type) {
            DateRangeType.CUSTOM -> ""
            DateRangeType.TODAY -> formatToday()
            DateRangeType.YESTERDAY -> formatYesterday()
            DateRangeType.THIS_WEEK -> formatCurrentWeekStart()
            DateRangeType.THIS_MONTH -> {
                val dateFormat: DateFormat = dateFormat
                val firstDayOfMonth = newCalendar().apply {
                    time = Date()
                    set(Calendar.DAY_OF_MONTH, 1)
                }.time
                dateFormat.format(firstDayOfMonth)
            }
            DateRangeType.LAST_WEEK -> formatPreviousWeekStart()
            DateRangeType.LAST_MONTH -> formatFirstDayOfPreviousMonth()
            // Jumping to day 1 of the year gives January 1 of the current year.
            DateRangeType.THIS_YEAR -> {
                val dateFormat: DateFormat = dateFormat
                val firstDayOfYear = newCalendar().apply {
                    time = Date()
                    set(Calendar.DAY_OF_YEAR, 1)
                }.time
                dateFormat.format(firstDayOfYear)
            }
            DateRangeType.LAST_YEAR -> {
                val dateFormat: DateFormat = dateFormat
                val firstDayOfYear = newCalendar().apply {
                    time = Date()
                    // The year is moved back before day 1 is set, so in year Y this yields January
                    // 1 of Y-1.
                    add(Calendar.YEAR, -1)
                    set(Calendar.DAY_OF_YEAR, 1)
                }.time
                dateFormat.format(firstDayOfYear)
            }
        }
    }

    fun formatEnd(type: DateRangeType): String = with(regularDate) {
        when (type) {
            DateRangeType.CUSTOM -> ""
            DateRangeType.TODAY -> formatToday()
            DateRangeType.YESTERDAY -> formatYesterday()
            // Periods that include today are cut off at today rather than at the calendar end of
            // the week, month or year.
            DateRangeType.THIS_WEEK -> formatToday()
            DateRangeType.THIS_MONTH -> formatToday()
            DateRangeType.LAST_WEEK -> formatPreviousWeekEnd()
            DateRangeType.LAST_MONTH -> formatLastDayOfPreviousMonth()
            DateRangeType.THIS_YEAR -> formatToday()
            DateRangeType.LAST_YEAR -> {
                val dateFormat: DateFormat = dateFormat
                val lastDayOfYear = newCalendar().apply {
                    time = Date()
                    set(Calendar.DAY_OF_YEAR, 1)
                    // This is January 1 of the current year minus one day, which is December 31 of
                    // the previous year; for example, in year Y it gives December 31 of Y-1.
                    add(Calendar.DATE, -1)
                }.time
                dateFormat.format(lastDayOfYear)
            }
        }
    }
}
