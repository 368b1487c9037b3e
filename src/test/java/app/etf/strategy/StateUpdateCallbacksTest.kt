/*
 * Drives StateUpdateCallbacks, a callable built from two states and a mode number. In mode 0 it
 * takes a slider position, stores it in the first state and stores the strategy type of that
 * position's band in the second. In mode 1 it takes a string, sets the first state to false and
 * stores the string in the second.
 */
package app.etf.strategy

import androidx.compose.runtime.mutableStateOf
import com.pritatec.etfs.network.model.EtfStrategyType
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.MutableBooleanState

class StateUpdateCallbacksTest {

    /**
     * Both states start null, and the tests read back values of several types from them.
     */
    private val slider: MutableBooleanState = mutableStateOf(null)
    private val selection: MutableBooleanState = mutableStateOf(null)

    @Test
    fun sliderMoveStoresThePositionAndTheStrategyTypeOfItsBand() {
        val onSlide = StateUpdateCallbacks(slider, selection, 0)

        // 50.4 stays in the conservative band.
        onSlide(50.4f)
        assertEquals(50.4f, slider.value)
        assertEquals(EtfStrategyType.CONSERVATIVE, selection.value)

        // 50.5 already falls in the next band, so the boundary lies between these two positions.
        onSlide(50.5f)
        assertEquals(EtfStrategyType.MID_CONSERVATIVE, selection.value)

        // 251 is still accepted and lands in the risky band.
        onSlide(251f)
        assertEquals(EtfStrategyType.RISKY, selection.value)
    }

    @Test(expected = IllegalArgumentException::class)
    fun sliderPositionOutsideTheRangeIsRejected() {
        // 300.6 lies outside the accepted positions and must throw.
        StateUpdateCallbacks(slider, selection, 0)(300.6f)
    }

    @Test
    fun stringSelectionClearsTheFlagAndStoresTheString() {
        StateUpdateCallbacks(slider, selection, 1)("MID_RISKY")

        assertEquals(false, slider.value)
        assertEquals("MID_RISKY", selection.value)
    }
}
