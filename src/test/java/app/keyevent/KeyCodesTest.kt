package app.keyevent

import androidx.compose.ui.input.key.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class KeyCodesTest {

    @Test
    fun namedKeysAreComposeKeysOfTheirAndroidCodes() {
        assertEquals(Key.Back.keyCode, KeyCodes.backKey)
        assertEquals(Key.DirectionUp.keyCode, KeyCodes.dpadUpKey)
        assertEquals(Key.Enter.keyCode, KeyCodes.enterKey)
        // Enter on the number pad is a key of its own.
        assertNotEquals(KeyCodes.enterKey, KeyCodes.numpadEnterKey)
        assertEquals(Key.NumPadEnter.keyCode, KeyCodes.numpadEnterKey)
    }
}
