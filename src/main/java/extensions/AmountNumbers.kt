package extensions

import java.math.BigDecimal
import java.math.RoundingMode

// Amounts as the strategy forms show them in their input fields.

/** True for an amount without a fractional part, such as 250.0. */
val Double.isWholeNumber: Boolean get() = this % 1.0 == 0.0

/** True for an amount without a fractional part, such as 250.0. */
fun Double.isWhole(): Boolean = isWholeNumber

/** The amount cut to two decimals (the cents an input field takes), e.g. 250.759 gives 250.75. */
fun Double.toDisplayNumber(): Number = BigDecimal.valueOf(this).setScale(2, RoundingMode.DOWN).stripTrailingZeros()

/** The amount cut to two decimals (the cents an input field takes), e.g. 250.759 gives 250.75. */
fun Double.toNumber(): Number = toDisplayNumber()

/** The value, or 0.0 when there is none. */
fun Double?.toDoubleOrZero(): Double = this ?: 0.0
