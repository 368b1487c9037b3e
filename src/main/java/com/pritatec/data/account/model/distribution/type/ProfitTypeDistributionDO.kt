/*
 * Holds the total profit for a date range and how it splits into profit categories.
 */
package com.pritatec.data.account.model.distribution.type

import com.pritatec.data.common.model.Currency

import java.util.Date

data class ProfitTypeDistributionDO(
    val dateFrom: Date,
    val dateTo: Date,
    val totalProfit: Currency,
    val profitDistribution: List<ProfitDistributionDO>
)
