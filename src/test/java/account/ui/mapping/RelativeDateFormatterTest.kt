/*
 * Pins RelativeDateFormatter.formatDuration against the app's string resources, loaded through
 * Robolectric. Zero or negative day counts read as today, and counts up to sixty read as a day
 * count. Longer ones read as whole months plus the days left over.
 */
package account.ui.mapping

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import theme.ResourceStringProvider

@RunWith(RobolectricTestRunner::class)
class RelativeDateFormatterTest {

    private val formatter = RelativeDateFormatter(ResourceStringProvider(RuntimeEnvironment.getApplication()))

    @Test
    fun noDaysLeftIsTodayAndUpToSixtyIsADayCount() {
        assertEquals("Today", formatter.formatDuration(0))
        assertEquals("Today", formatter.formatDuration(-3))
        assertEquals("1 days", formatter.formatDuration(1))
        assertEquals("60 days", formatter.formatDuration(60))
    }

    @Test
    fun longerDurationsAreWholeMonthsFromTodayThenTheRemainingDays() {
        for (days in listOf(61, 95, 400)) {
            val today = LocalDate.now()
            // The expected text comes from Period counted from today's date, so the month count
            // for the same number of days depends on the current calendar month.
            val period = Period.between(today, today.plusDays(days.toLong()))
            assertEquals("${period.toTotalMonths()} months ${period.days} days", formatter.formatDuration(days))
        }
    }
}
