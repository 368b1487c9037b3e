package app.ui.common

/**
 * Number checks shared by the screens (zero, sign, whole values, unset NaN bounds), plus the
 * null checks of the hand-written dependency graph and the authenticator flag test of the
 * biometric prompt.
 */
object NumberUtils {

    /** BiometricManager.Authenticators.DEVICE_CREDENTIAL. */
    private const val DEVICE_CREDENTIAL = 1 shl 15

    @JvmStatic
    fun isZero(value: Double): Boolean = value == 0.0

    @JvmStatic
    fun isNonZero(value: Double): Boolean = !isZero(value)

    @JvmStatic
    fun isPositive(value: Double): Boolean = value > 0.0

    /** True when the value is above zero, e.g. a profit higher than savings would have given. */
    @JvmStatic
    fun isHighValue(value: Double): Boolean = isPositive(value)

    /** True for values without a fraction, e.g. 100.0 but not 12.5. */
    @JvmStatic
    fun isWhole(value: Double): Boolean = value % 1.0 == 0.0

    @JvmStatic
    fun isWholeNumber(value: Double): Boolean = isWhole(value)

    @JvmStatic
    fun isWholeNumber(value: Float): Boolean = isWhole(value.toDouble())

    /** Equal values, where two unset (NaN) bounds count as equal too. */
    @JvmStatic
    fun isEqual(first: Double, second: Double): Boolean = first.compareTo(second) == 0

    /** Whether the authenticator flags let the prompt fall back to the device PIN or pattern. */
    @JvmStatic
    fun allowsDeviceCredential(authenticators: Int): Boolean = authenticators and DEVICE_CREDENTIAL != 0

    /** Throws a NullPointerException naming [arg] through [template] ("%s") when [reference] is null. */
    @JvmStatic
    fun <T> checkNotNull(reference: T?, template: String, arg: Any?): T =
        reference ?: throw NullPointerException(template.replace("%s", arg.toString()))

    /** A provider of the dependency graph may not return null. */
    @JvmStatic
    fun <T> checkProvided(instance: T?): T =
        instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** The app's Compose theme, also reached through this holder (the themed content lambdas call it here). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun AppTheme(darkTheme: Boolean, content: @androidx.compose.runtime.Composable () -> Any?) =
        app.ui.common.AppTheme(darkTheme) { content() }
}
