package util

import app.pritatec.support.CurrencyFormatter

/**
 * The percentage the recap's deposit share note shows: the share of deposits ([percent]) when it
 * is low (50 or less), else the share of the deposited amount ([amount], or [percent] when the
 * recap has none).
 */
fun formatPercentRange(low: Boolean, percent: Double, amount: Double?): String =
    CurrencyFormatter.formatPercent(if (low) percent else amount ?: percent)
