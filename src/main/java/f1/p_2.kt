package f1

/** Compose's TextUnitType under its R8 name: a = equals of two packed types (0 unspecified, 1 shl 32 sp, 2 shl 32 em). */
object p_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
