/*
 * Holds platform-wide statistics that Jackson builds from JSON and that can be passed between
 * Android components as a Parcelable. The per-strategy average rates are read from the JSON key
 * named in the annotation but kept private. Callers reach them only through interestOf, which
 * takes the first entry whose strategy type matches.
 */
package com.pritatec.data.hiw.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.StrategyDO
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor properties, so the private
 * rate list is written to the parcel too.
 */
@Parcelize
data class PritatecStatsDO(
    val activeLegalEntitiesCount: Int,
    val activeLenderCountryCount: Int,
    val totalInvestedAmount: Currency,
    val totalEarnedInterestAmount: Currency,
    val totalOriginatedLoanCount: Int,
    val totalInvestorCount: Int,
    val countriesWithInvestorsCount: Int,
    val pritatecStrategyLast30dAvgCashOutTimeHours: Double,
    val primaryMarketLoanCount: Int,
    val secondaryMarketLoanCount: Int,
    @JsonProperty("pritatecStrategyAverageInterestRates")
    private val pritatecAvgInterests: List<PritatecAverageInterestRate>,
    val loanInterestRateRange: InterestRateRange,
    val fees: Fees
) : Parcelable {
    // Falls back to 0.0 when no average rate is known for the strategy type.
    fun interestOf(type: StrategyDO.Type): Double =
        pritatecAvgInterests.find { type == it.strategyType }?.interestRate ?: 0.0
}
