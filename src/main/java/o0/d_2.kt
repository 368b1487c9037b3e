package o0

/** Compose's Size under its R8 name: the static functions of the value class on the packed size (width high, height low, packed as an Offset packs x and y). */
object d_2 {
    /** getWidth */
    @JvmStatic
    fun d(packed: Long): Float = a_2.e(packed)

    /** getHeight */
    @JvmStatic
    fun b(packed: Long): Float = a_2.f(packed)

    /** equals of two packed sizes */
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
