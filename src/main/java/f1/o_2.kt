package f1

/** Compose's TextUnit under its R8 name, on the packed value: b = the unit type (bits 32-39), c = the value (low 32 bits). */
object o_2 {
    @JvmStatic
    fun b(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
