package com.pritatec.data.invest.model

/**
 * Copies each field one to one, with no conversion.
 */
internal fun StrategyPortfolioPritatecDO.toStrategyPortfolioDO(): StrategyPortfolioDO.Pritatec = StrategyPortfolioDO.Pritatec(
    strategyType = strategyType,
    enabled = enabled,
    hasInvested = hasInvested,
    hasFundsForInvestment = hasFundsForInvestment,
    targetAmount = targetAmount,
    totalInvestedAmount = totalInvestedAmount,
    totalInvestmentCount = totalInvestmentCount,
    totalEarningsAmount = totalEarningsAmount,
    cashOut = cashOut,
)

/**
 * Custom strategies store a market rather than a strategy type, so the type is derived from it.
 * The source field diversify becomes isDiversified.
 */
internal fun StrategyPortfolioCustomDO.toStrategyPortfolioDO(): StrategyPortfolioDO.Custom = StrategyPortfolioDO.Custom(
    type = type.toType(),
    name = name,
    currency = currency,
    accountId = accountId,
    enabled = enabled,
    hasFundsForInvestment = hasFundsForInvestment,
    targetAmount = targetAmount,
    totalInvestedAmount = totalInvestedAmount,
    totalInvestmentCount = totalInvestmentCount,
    priority = priority,
    claimsMinSingleInvestmentAmount = claimsMinSingleInvestmentAmount,
    claimsMaxSingleInvestmentAmount = claimsMaxSingleInvestmentAmount,
    noteSeriesMinSingleInvestmentAmount = noteSeriesMinSingleInvestmentAmount,
    noteSeriesMaxSingleInvestmentAmount = noteSeriesMaxSingleInvestmentAmount,
    lenderCompanyParameters = lenderCompanyParameters,
    minInterestRate = minInterestRate,
    maxInterestRate = maxInterestRate,
    minRemainingLoanTerm = minRemainingLoanTerm,
    maxRemainingLoanTerm = maxRemainingLoanTerm,
    isDiversified = diversify,
)

/**
 * This match covers every Market value without an else branch, so adding a market fails
 * compilation until it is mapped here.
 */
private fun StrategyDO.Market.toType(): StrategyDO.Type = when (this) {
    StrategyDO.Market.PRIMARY -> StrategyDO.Type.CUSTOM_PRIMARY
    StrategyDO.Market.SECONDARY -> StrategyDO.Type.CUSTOM_SECONDARY
    // the Pritatec market has no custom strategy type
    StrategyDO.Market.PRITATEC -> StrategyDO.Type.UNKNOWN
}
