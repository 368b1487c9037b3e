/*
 * Holds one named distribution entry: sort position, currency total, count and nullable investment
 * status.
 */
package com.pritatec.data.account.model.investment

import com.pritatec.data.common.model.Currency

data class DistributionDO(
    val id: String,
    val sortId: Int,
    val name: String,
    val total: Currency,
    val count: Int,
    val status: InvestmentStatus?
)
