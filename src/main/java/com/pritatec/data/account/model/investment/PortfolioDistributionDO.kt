/*
 * One breakdown: an optional title, an average value and its entries.
 */
package com.pritatec.data.account.model.investment

data class PortfolioDistributionDO(
    val sectionTitle: String?,
    val average: Double,
    val distribution: List<DistributionDO>
)
