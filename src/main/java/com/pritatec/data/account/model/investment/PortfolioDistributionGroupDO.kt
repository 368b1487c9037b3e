/*
 * Wraps a single distribution breakdown under the portfolioDetails field.
 */
package com.pritatec.data.account.model.investment

data class PortfolioDistributionGroupDO(
    val portfolioDetails: PortfolioDistributionDO
)
