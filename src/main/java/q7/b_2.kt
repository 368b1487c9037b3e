package q7

import kotlin.math.pow
import kotlin.math.roundToLong

/** Geometry number formatting for the toString of rectangles and offsets. */
object b_2 {
    /** The value with one decimal, as "12.5"; NaN and infinities print as they are. */
    @JvmStatic
    fun E(value: Float): String {
        if (value.isNaN() || value.isInfinite()) return value.toString()
        val shift = 10f.pow(1)
        val rounded = (value * shift).roundToLong() / shift
        return rounded.toString()
    }
}
