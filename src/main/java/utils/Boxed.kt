package utils

/**
 * A filter bound as the request sends it: NaN (the "no range" value of AdvancedLenderFilter's
 * short constructor) becomes null, any other value stays.
 */
fun Double.boxed(): Double? = if (isNaN()) null else this
