/*
 * Checks ChartRange's defaults and how two updates merge. The min and max bounds keep the wider of
 * the old and new values, and a null y minimum or step leaves the earlier one in place. The entry
 * model becomes the one from the latest update.
 */
package app.chart3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ChartRangeTest {

    @Test
    fun boundsWidenOnceSetAndNullYBoundsKeepTheOldOnes() {
        val range = ChartRange()
        // Nothing set yet: bounds read 0 and the step 1.
        assertEquals(0f, range.getMaxX())
        assertEquals(1f, range.getStep())

        val first = DefaultChartEntryModel()
        range.update(2f, 5f, -1f, 3f, 0.5f, first)
        val second = DefaultChartEntryModel()
        range.update(3f, 4f, null, 8f, null, second)

        assertEquals(2f, range.getMinX())
        assertEquals(5f, range.getMaxX())
        assertEquals(-1f, range.getMinY())
        assertEquals(8f, range.getMaxY())
        assertEquals(0.5f, range.getStep())
        assertSame(second, range.entryModel)
    }
}
