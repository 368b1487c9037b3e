package extensions

// The automated strategy's step checks read the model's amounts (plain Doubles) through these.

/** The amount, or 0.0 when there is none (no lower limit). */
fun Double?.toDecimalAmount(): Double = this ?: 0.0

/** The amount, or null when it is not a number (an input that holds no amount). */
fun Double.toDecimalOrNull(): Double? = takeUnless { it.isNaN() }
