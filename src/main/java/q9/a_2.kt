package q9

import org.threeten.bp.jdk8.Jdk8Methods

/**
 * R8-merged static helpers: ThreeTenBP's Jdk8Methods (D requireNonNull, G safeToInt, z floorDiv, A floorMod with the
 * divisor first) and Compose's packed Offset(x, y) (h).
 */
object a_2 {
    /** Offset(x, y) as Compose packs it: x's raw bits in the high 32 bits, y's in the low 32 bits. */
    @JvmStatic
    fun h(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun <T : Any> D(value: T?, name: String): T = Jdk8Methods.requireNonNull<T>(value, name)

    @JvmStatic
    fun G(value: Long): Int = Jdk8Methods.safeToInt(value)

    @JvmStatic
    fun z(dividend: Long, divisor: Long): Long = Jdk8Methods.floorDiv(dividend, divisor)

    @JvmStatic
    fun A(divisor: Int, dividend: Long): Int = Jdk8Methods.floorMod(dividend, divisor)
}
