/*
 * Wraps a Brush2 and an alpha as a SpanColor. brush() returns the wrapped value and size is the
 * shared default, so equality and hashing use only the value and alpha.
 */
package brush

import brush.core.Brush2
import brush.core.BrushDefaults

class BrushStyle(val value: Brush2, override val alpha: Float) : SpanColor {

    override val size: Long
        get() = BrushDefaults.DEFAULT_SIZE

    override fun brush() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo rather than == keeps equals consistent with Float.hashCode: NaN equals NaN,
        // while 0.0f and -0.0f differ.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
