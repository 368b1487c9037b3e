/*
 * Converts an Int to a scaled-pixel TextUnit for static callers.
 */
package a

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Int.sp. */
object a_2 {
    @JvmStatic
    @JvmName("p")
    fun p(value: Int): TextUnit = value.sp
}
