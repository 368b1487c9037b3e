package util

/**
 * An amount the app can show and compare: a finite number above zero. A zero or negative
 * threshold, as the server sends for none, fails.
 */
fun isValidAmount(amount: Double): Boolean = amount.isFinite() && amount > 0.0
