package o0

/** Compose's Size under its R8 name: the static functions of the value class on the packed size (width high, height low). */
object d_2 {
    /** getWidth */
    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** getHeight */
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    /** equals of two packed sizes */
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
