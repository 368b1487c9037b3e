/*
 * Holds the JSON shape of a custom strategy portfolio. StrategyPortfolioDeserializer reads it when
 * the Pritatec shape fails to map, then converts it field by field into
 * StrategyPortfolioDO.Custom.
 */
package com.pritatec.data.invest.model

import androidx.annotation.Keep
import com.pritatec.data.common.model.Currency

@Keep
internal data class StrategyPortfolioCustomDO(
    val type: StrategyDO.Market,
    val name: String,
    val currency: LenderCurrency,
    val accountId: String,
    val enabled: Boolean,
    val hasFundsForInvestment: Boolean,
    val targetAmount: Currency,
    val totalInvestedAmount: Currency,
    val totalInvestmentCount: Int,
    val priority: Int,
    val claimsMinSingleInvestmentAmount: Currency?,
    val claimsMaxSingleInvestmentAmount: Currency?,
    val noteSeriesMinSingleInvestmentAmount: Currency,
    val noteSeriesMaxSingleInvestmentAmount: Currency,
    val lenderCompanyParameters: List<LenderCompanyParams>,
    val minInterestRate: Double?,
    val maxInterestRate: Double?,
    val minRemainingLoanTerm: Int?,
    val maxRemainingLoanTerm: Int?,
    val diversify: Boolean,
)
