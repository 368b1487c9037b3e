/*
 * Reduces a list of distribution entries to the maximum and sum of their totals and counts; an
 * empty list gives zero for all four.
 */
package com.pritatec.data.account.model.investment

val List<DistributionDO>.maxAmount: Double
    get() {
        return maxByOrNull { it.total.amount }?.total?.amount ?: 0.0
    }

val List<DistributionDO>.maxCount: Int
    get() {
        return maxByOrNull { it.count }?.count ?: 0
    }

val List<DistributionDO>.totalAmount: Double
    get() {
        return sumByDouble { it.total.amount }
    }

val List<DistributionDO>.totalCount: Int
    get() {
        return sumBy { it.count }
    }
