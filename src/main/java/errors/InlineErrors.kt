package errors

/** The shrinker's outlined throw of an IllegalStateException with a fixed message. */
object InlineErrors {
    @JvmStatic
    fun failState(message: String): Nothing = throw IllegalStateException(message)
}
