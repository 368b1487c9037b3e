package runtime

/** The shrinker's outlined string-building steps. */
object StringHelpers {
    /** Appends [value] and then [closing] to [builder] and returns the text, as in "Command(length=3)". */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Int, closing: Char): String = builder.append(value).append(closing).toString()
}
