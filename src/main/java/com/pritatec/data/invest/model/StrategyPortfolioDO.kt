/*
 * Models an investment strategy portfolio as a sealed type with two variants, Pritatec and Custom.
 * The shared abstract properties let callers read enablement, funding and totals without checking
 * which variant they hold. Jackson reads JSON through StrategyPortfolioDeserializer instead of its
 * default binding. Both variants are Parcelable through @Parcelize.
 */
package com.pritatec.data.invest.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.pritatec.data.common.model.Currency
import kotlinx.parcelize.Parcelize

@JsonDeserialize(using = StrategyPortfolioDeserializer::class)
sealed class StrategyPortfolioDO : Parcelable {
    abstract val type: StrategyDO.Type
    abstract val enabled: Boolean
    abstract val hasFundsForInvestment: Boolean
    abstract val targetAmount: Currency
    abstract val totalInvestedAmount: Currency
    abstract val totalInvestmentCount: Int

    /**
     * The status comes only from enabled: true gives ACTIVE and false gives STOPPED. Funding and
     * amounts are not checked.
     */
    fun getStatus(): InvestPortfolioStatus {
        return if (enabled) {
            InvestPortfolioStatus.ACTIVE
        } else {
            InvestPortfolioStatus.STOPPED
        }
    }

    @Keep
    @Parcelize
    data class Pritatec(
        override val type: StrategyDO.Type,
        override val enabled: Boolean,
        val hasInvested: Boolean,
        override val hasFundsForInvestment: Boolean,
        override val targetAmount: Currency,
        override val totalInvestedAmount: Currency,
        override val totalInvestmentCount: Int,
        val totalEarningsAmount: Currency,
        val cashOut: StrategyCashOutDO
    ) : StrategyPortfolioDO()

    /**
     * The claims amount limits and the interest-rate and remaining-term bounds are nullable, so a
     * limit may be absent. The note-series amounts are always required.
     */
    @Keep
    @Parcelize
    data class Custom(
        override val type: StrategyDO.Type,
        val name: String,
        val currency: LenderCurrency,
        val accountId: String,
        override val enabled: Boolean,
        override val hasFundsForInvestment: Boolean,
        override val targetAmount: Currency,
        override val totalInvestedAmount: Currency,
        override val totalInvestmentCount: Int,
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
        val diversify: Boolean
    ) : StrategyPortfolioDO()
}
