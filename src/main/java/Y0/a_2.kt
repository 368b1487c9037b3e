package Y0

/** The failed checks of the text layout code: a bad argument or a call in the wrong state. */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
