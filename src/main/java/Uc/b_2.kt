package Uc

import kotlin.math.max
import kotlin.math.min

/** Rectangle with mutable float edges; the [a] tag selects the string form. */
class b_2(@JvmField val a: Int) {
    @JvmField
    var b: Float = 0.0f

    @JvmField
    var c: Float = 0.0f

    @JvmField
    var d: Float = 0.0f

    @JvmField
    var e: Float = 0.0f

    /** Clips this rectangle to the given edges. */
    fun a(left: Float, top: Float, right: Float, bottom: Float) {
        b = max(left, b)
        c = max(top, c)
        d = min(right, d)
        e = min(bottom, e)
    }

    /** Returns `true` if the rectangle has no area. */
    fun b(): Boolean = (b >= d) or (c >= e)

    /** Raises every edge to at least the matching edge of [other]. */
    fun d(other: b_2) {
        b = max(b, other.b)
        c = max(c, other.c)
        d = max(d, other.d)
        e = max(e, other.e)
    }

    override fun toString(): String {
        // Only tag 1 prints the edges. Any other tag falls back to Object.toString().
        return when (a) {
            1 -> "MutableRect(" + q7.b_2.E(b) + ", " + q7.b_2.E(c) + ", " + q7.b_2.E(d) + ", " + q7.b_2.E(e) + ")"
            else -> super.toString()
        }
    }

    companion object {
        /** Zeroes the horizontal edges and sets the vertical ones. */
        @JvmStatic
        fun c(rect: b_2, top: Float, bottom: Float) {
            rect.b = 0.0f
            rect.c = top
            rect.d = 0.0f
            rect.e = bottom
        }
    }
}
