/*
 * Wraps Compose's size modifiers for static callers, taking Dp values as floats; in the min/max
 * variants a set mask bit passes Dp.Unspecified, which leaves that bound open.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** SizeKt: size modifiers, with Dp values given as floats; a mask bit set takes that bound's default. */
object d_2 {
    /**
     * One shared fillMaxSize modifier, built once when the class initialises.
     */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /**
     * fraction is the share of the available width, so 0.5f fills half.
     */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /**
     * The same value is used for both width and height.
     */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun l(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /**
     * Bit 1 drops the minimum and bit 2 the maximum, so mask 1 with 40f, 80f gives only an 80.dp
     * cap.
     */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))

    /**
     * The same masking applies to width, so mask 3 leaves both bounds unspecified.
     */
    @JvmStatic
    fun m(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))

    /** wrapContentSize(align); mask bit 1 takes the default alignment (centre). */
    @JvmStatic
    fun p(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align)
}
