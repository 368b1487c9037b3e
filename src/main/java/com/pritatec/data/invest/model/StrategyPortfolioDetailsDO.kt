/*
 * Groups a strategy portfolio's breakdowns, one distribution per dimension; only the country
 * breakdown may be null.
 */
package com.pritatec.data.invest.model

import com.pritatec.data.account.model.investment.PortfolioDistributionDO

data class StrategyPortfolioDetailsDO(
   val averageInterestRate: PortfolioDistributionDO,
   val averageRemainingTime: PortfolioDistributionDO,
   val countries: PortfolioDistributionDO?,
   val investmentStatus: PortfolioDistributionDO,
   val loanOriginators: PortfolioDistributionDO,
)
