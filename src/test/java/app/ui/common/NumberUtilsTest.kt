package app.ui.common

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NumberUtilsTest {
    @Test
    fun unsetNaNBoundsCountAsEqualButDifferentBoundsDoNot() {
        assertTrue(NumberUtils.isEqual(Double.NaN, Double.NaN))
        assertTrue(NumberUtils.isEqual(12.5, 12.5))
        assertFalse(NumberUtils.isEqual(Double.NaN, 12.5))
        assertFalse(NumberUtils.isEqual(12.5, 12.6))
    }

    @Test
    fun wholeValuesHaveNoFraction() {
        assertTrue(NumberUtils.isWhole(100.0))
        assertFalse(NumberUtils.isWhole(12.5))
        assertTrue(NumberUtils.isWholeNumber(3f))
    }

    @Test
    fun signChecks() {
        assertTrue(NumberUtils.isZero(0.0))
        assertFalse(NumberUtils.isPositive(0.0))
        assertTrue(NumberUtils.isPositive(0.01))
        assertFalse(NumberUtils.isHighValue(-3.5))
    }

    @Test
    fun deviceCredentialFlagAllowsThePinFallback() {
        assertTrue(NumberUtils.allowsDeviceCredential(32768 or 15))
        assertFalse(NumberUtils.allowsDeviceCredential(15))
    }

    @Test(expected = NullPointerException::class)
    fun aProviderMayNotReturnNull() {
        NumberUtils.checkProvided<String>(null)
    }
}
