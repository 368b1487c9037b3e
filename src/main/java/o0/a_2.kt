package o0

/**
 * Compose's Offset under its R8 name, boxed: [a] is the packed value (x's raw float bits in the high 32 bits, y's in
 * the low 32 bits); the companion holds the value class's static functions that the callers use.
 */
class a_2(@JvmField val a: Long) {
    val x: Float get() = e(a)
    val y: Float get() = f(a)

    override fun equals(other: Any?): Boolean = other is a_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "Offset($x, $y)"

    companion object {
        /** getX */
        @JvmStatic
        fun e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        /** getY */
        @JvmStatic
        fun f(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        /** equals of two packed offsets */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = first == second

        /** copy$default(x, y) with bit 1 of [mask] keeping the x of [packed] and bit 2 its y. */
        @JvmStatic
        fun a(value: Float, mask: Int, packed: Long): Long {
            val x = if (mask and 1 != 0) e(packed) else value
            val y = if (mask and 2 != 0) f(packed) else value
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
