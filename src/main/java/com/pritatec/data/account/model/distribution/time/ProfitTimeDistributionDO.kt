/*
 * Holds an account's profit over a date range: the period label, the average amount and the
 * per-date entries.
 */
package com.pritatec.data.account.model.distribution.time

import com.pritatec.data.common.model.Currency

import java.util.Date

data class ProfitTimeDistributionDO(
    val accountId: String,
    val dateFrom: Date,
    val dateTo: Date,
    val distributionPeriod: String,
    val average: Currency,
    val distribution: List<TimeDistributionDO>
)
