/*
 * Rounds a Double up to a multiple of divider; large magnitudes are first rounded up to one
 * significant digit at their power of 1000, and the loop retries from one above until that digit
 * fits.
 */
package app.ui.common

import common.isZero
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.pow

/**
 * Rounds this value up to a multiple of [divider]; values outside
 * (-1000, 1000) are first rounded up to their leading power of 1000.
 */
fun Double.ceilToMultiple(divider: Int): Double {
    val number = this
    require(divider > 0) { "Divider: $divider must be greater than 0." }
    if (number > -1_000 && number < 1_000) {
        val top = ceil(number)
        // Keeps the remainder non-negative for negative values: -12.3 with divider 5 gives top
        // -12, remainder 3, result -10.
        val remainder = (top % divider + divider) % divider
        if (remainder.isZero()) return top
        return abs(divider) - remainder + top
    }
    // The power-of-1000 exponent, truncated: 1234.0 gives 1, so top is 2000.
    val power = (ln(abs(number)) / ln(1_000.0)).toInt().toDouble()
    val top = ceil(number / 1_000.0.pow(power)) * 1_000.0.pow(power)
    return if ((top % divider).isZero()) {
        val next = top / divider
        if (next > -1_000 && next < 1_000) return top
        val nextPower = (ln(abs(next)) / ln(1_000.0)).toInt().toDouble()
        val nextTop = ceil(next / 1_000.0.pow(nextPower)) * 1_000.0.pow(nextPower)
        if (nextTop == next) return top
        (top + 1).ceilToMultiple(divider)
    } else (top + 1).ceilToMultiple(divider)
}
