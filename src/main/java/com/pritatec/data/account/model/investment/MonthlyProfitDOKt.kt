/*
 * Finds the largest distribution amount in a monthly profit, or 0.0 if none.
 */
package com.pritatec.data.account.model.investment

fun MonthlyProfitDO.maxValue(): Double {
    return distribution.map { it.amount.amount }.maxOrNull() ?: 0.0
}
