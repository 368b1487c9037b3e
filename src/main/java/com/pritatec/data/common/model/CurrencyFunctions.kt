/*
 * Turns CurrencyModel values into Currency and adds comparison, min, abs and arithmetic on
 * Currency. Each two-operand function first checks that both currency codes match and throws
 * IllegalArgumentException if they differ, so amounts in different currencies are never mixed.
 */
@file:JvmName("CurrencyKt")

package com.pritatec.data.common.model

import app.amount.CurrencyModel

import app.ui.common.NumberUtils

import kotlin.math.abs

fun CurrencyModel.toCurrency(): Currency {
    // An empty raw text gives 0.0 whatever amount holds, and so does a zero amount.
    val a: Double = if (!NumberUtils.isZero(amount) && raw.isNotEmpty()) {
        amount
    } else {
        0.0
    }

    return Currency(a, currency)
}

fun CurrencyModel.toCurrencyPositiveAmountOrNull(): Currency? {
    // Null comes only from a non-positive amount with non-empty raw text; an empty raw passes the
    // amount through, whatever its sign.
    return if (NumberUtils.isPositive(amount) || raw.isEmpty()) {
        Currency(amount, currency)
    } else {
        null
    }
}

/**
 * Makes <, >, <= and >= work on Currency; Double.compareTo orders -0.0 below 0.0 and NaN above all
 * values.
 */
operator fun Currency.compareTo(value: Currency): Int {
    if (currency != value.currency) {
        throw IllegalArgumentException("Cannot compare ${value.currency} and ${currency}.")
    }

    return amount.compareTo(value.amount)
}

fun min(a: Currency, b: Currency): Currency {
    if (a.currency != b.currency) {
        throw IllegalArgumentException("Cannot compare ${a.currency} with ${b.currency}.")
    }

    // Picks like Math.min: -0.0 in b wins over a zero in a
    val bIsNegativeZero = a.amount == 0.0 && b.amount == 0.0 &&
        b.amount.toRawBits() == (-0.0).toRawBits()
    // Other ties return a.
    return if (!bIsNegativeZero && a.amount <= b.amount) a else b
}

fun abs(value: Currency): Currency {
    return Currency(abs(value.amount), value.currency)
}

operator fun Currency.plus(value: Currency): Currency {
    if (currency != value.currency) {
        throw IllegalArgumentException("Cannot sum ${currency} and ${value.currency}.")
    }

    return Currency(amount + value.amount, currency)
}

operator fun Currency.minus(value: Currency): Currency {
    if (currency != value.currency) {
        throw IllegalArgumentException("Cannot subtract ${value.currency} from ${currency}.")
    }

    return Currency(amount - value.amount, currency)
}
