/*
 * Reduces a list of type distributions to its largest and summed amounts, both 0.0 when empty.
 */
package com.pritatec.data.account.model.distribution.type

val List<TypeDistributionDO>.maxAmount: Double
    get() {
        return maxByOrNull { it.amount.amount }?.amount?.amount ?: 0.0
    }

val List<TypeDistributionDO>.totalAmount: Double
    get() {
        return sumByDouble { it.amount.amount }
    }
