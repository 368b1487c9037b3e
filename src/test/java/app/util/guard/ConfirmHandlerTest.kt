/*
 * Checks ConfirmHandler's double-press rule on Robolectric's main looper. The first tryConfirm
 * returns true, and a second one right after returns false and calls the listener once. After 2001
 * ms of idle time, a press counts as a first press again and the listener is not called.
 */
package app.util.guard

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConfirmHandlerTest {

    @Test
    fun secondBackWithinTwoSecondsConfirmsAndALaterOneStartsOver() {
        var confirmed = 0
        val handler = ConfirmHandler()
        handler.setListener { confirmed++ }

        assertTrue(handler.tryConfirm())
        assertFalse(handler.tryConfirm())
        assertEquals(1, confirmed)

        assertTrue(handler.tryConfirm())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001))
        assertTrue(handler.tryConfirm())
        assertEquals(1, confirmed)
    }
}
