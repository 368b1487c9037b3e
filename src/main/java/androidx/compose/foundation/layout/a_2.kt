/*
 * Wraps Compose's padding and offset modifiers for static callers, taking each Dp as a raw float;
 * where a mask is passed, a masked side becomes zero before the Dp is built.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** PaddingKt: padding modifiers, with Dp values given as floats; a mask bit set leaves that side at 0. */
object a_2 {
    @JvmStatic
    fun j(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /**
     * Bit 1 zeroes horizontal and bit 2 vertical, so mask 2 with 8f, 4f gives 8.dp at the sides
     * and 0.dp above and below.
     */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))

    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom; mask 5 keeps only top and bottom.
     */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            Dp(if (mask and 1 != 0) 0f else start), Dp(if (mask and 2 != 0) 0f else top),
            Dp(if (mask and 4 != 0) 0f else end), Dp(if (mask and 8 != 0) 0f else bottom),
        )

    /**
     * Moves the content by x and y without changing its measured size.
     */
    @JvmStatic
    fun i(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))
}
