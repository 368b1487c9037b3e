/*
 * Groups five portfolio breakdowns, each with its own average and entries, into one details
 * record.
 */
package com.pritatec.data.account.model.investment

data class PortfolioDetailsDO(
    val averageInterestRate: PortfolioDistributionDO,
    val averageRemainingTime: PortfolioDistributionDO,
    val investmentStatus: PortfolioDistributionDO,
    val countries: PortfolioDistributionDO,
    val loanOriginators: PortfolioDistributionDO
)
