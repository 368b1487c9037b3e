package checks

/** The check that a provider of the app graph hands out no null. */
object ProvideChecks {
    @JvmStatic
    fun <T> requireNonNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
