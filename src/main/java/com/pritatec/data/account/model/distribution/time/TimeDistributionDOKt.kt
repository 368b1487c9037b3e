@file:JvmName("TimeDistributionDOKt")

package com.pritatec.data.account.model.distribution.time

// Change relative to the previous amount (amount - diff), in percent; null when that base is not positive.
val TimeDistributionDO.percentChange: Double?
    get() {
        // Example: amount 110 with diff 10 gives base 100 and 10.0 percent.
        val x1 = amount.amount - diff.amount
        return if (x1 > 0) (diff.amount / x1) * 100 else null
    }

/**
 * Same rule as ProfitTimeDistributionDO.maxValue: empty gives 0.0.
 */
fun List<TimeDistributionDO>.maxValue(): Double = this.map { it.amount.amount }.maxOrNull() ?: 0.0
