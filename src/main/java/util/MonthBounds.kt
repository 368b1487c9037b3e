@file:JvmName("MonthBounds")

package util

import java.util.Calendar
import java.util.Date

/** The first millisecond of the month that [date] falls in, in the device's time zone. */
fun startOfMonth(date: Date): Date = Calendar.getInstance().run {
    time = date
    set(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    time
}

/** The last millisecond of the month that [date] falls in, in the device's time zone. */
fun endOfMonth(date: Date): Date = Calendar.getInstance().run {
    time = startOfMonth(date)
    add(Calendar.MONTH, 1)
    add(Calendar.MILLISECOND, -1)
    time
}
