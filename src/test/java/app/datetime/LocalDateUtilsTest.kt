/*
 * Checks that ofEpochDay2 maps the two epoch-day limits exactly onto LocalDate.MAX and
 * LocalDate.MIN. One day past the maximum must throw a DateTimeException carrying the rejected day
 * in its message.
 */
package app.datetime

import java.time.DateTimeException
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LocalDateUtilsTest {
    @Test
    fun boundsAreInclusiveAndOutsideDaysFail() {
        assertEquals(LocalDate.MAX, LocalDateUtils.ofEpochDay2(LocalDateUtils.MAX_EPOCH_DAY))
        assertEquals(LocalDate.MIN, LocalDateUtils.ofEpochDay2(LocalDateUtils.MIN_EPOCH_DAY))
        // One past the upper bound has to fail, not wrap or clamp.
        val e = assertThrows(DateTimeException::class.java) { LocalDateUtils.ofEpochDay2(LocalDateUtils.MAX_EPOCH_DAY + 1) }
        assertEquals("The resulting day ${LocalDateUtils.MAX_EPOCH_DAY + 1} is out of supported LocalDate range.", e.message)
    }
}
