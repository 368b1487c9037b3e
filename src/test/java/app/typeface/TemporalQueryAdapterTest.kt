/*
 * Runs TemporalQueryAdapter queries built with 5, 9 and 2 against threetenbp temporals. As the
 * assertions show, each query returns its value only when the temporal carries it, and null
 * otherwise.
 */
package app.typeface

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class TemporalQueryAdapterTest {

    @Test
    fun regionQueryKeepsRegionsAndDropsPlainOffsets() {
        val berlin = ZoneId.of("Europe/Berlin")
        val zoned = ZonedDateTime.of(LocalDateTime.of(2024, 3, 1, 10, 0), berlin)
        assertEquals(berlin, zoned.query(TemporalQueryAdapter(5)))
        // Same wall time but with a fixed +02:00 offset: the query built with 5 returns null here,
        // so only region ids come back.
        assertNull(ZonedDateTime.of(LocalDateTime.of(2024, 3, 1, 10, 0), ZoneOffset.ofHours(2)).query(TemporalQueryAdapter(5)))
    }

    @Test
    fun offsetAndTimeQueriesAnswerOnlyWhenTheFieldIsThere() {
        val dateTime = LocalDateTime.of(2024, 3, 1, 10, 15, 30)
        assertEquals(ZoneOffset.ofHours(2), OffsetDateTime.of(dateTime, ZoneOffset.ofHours(2)).query(TemporalQueryAdapter(9)))
        // A LocalDateTime has no offset, so the 9 query gives null; likewise a LocalDate has no
        // time, so the 2 query below gives null.
        assertNull(dateTime.query(TemporalQueryAdapter(9)))
        assertEquals(LocalTime.of(10, 15, 30), dateTime.query(TemporalQueryAdapter(2)))
        assertNull(LocalDate.of(2024, 3, 1).query(TemporalQueryAdapter(2)))
    }
}
