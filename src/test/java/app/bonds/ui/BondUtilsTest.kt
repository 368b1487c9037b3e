package app.bonds.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BondUtilsTest {
    @Test
    fun compareVersions_ordersByMajorThenMinorThenPatch() {
        assertTrue(BondUtils.compareVersions(Triple(1, 68, 0), Triple(1, 69, 0)) < 0)
        assertTrue(BondUtils.compareVersions(Triple(2, 0, 0), Triple(1, 99, 99)) > 0)
        assertTrue(BondUtils.compareVersions(Triple(1, 68, 1), Triple(1, 68, 0)) > 0)
        assertEquals(0, BondUtils.compareVersions(Triple(1, 68, 0), Triple(1, 68, 0)))
    }
}
