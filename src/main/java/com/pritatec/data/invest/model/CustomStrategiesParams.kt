/*
 * Holds per-currency custom strategy configs, advanced filter defaults, and loan term and interest
 * rate limits, all read from JSON.
 */
package com.pritatec.data.invest.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomStrategiesParams(
    @JsonProperty("currencies")
    val configs: List<StrategyConfig.Custom>,
    @JsonProperty("defaultAdvancedLenderCompanyFilterValues")
    val advancedFilters: List<LCAdvancedFilterConfig>,
    val remainingLoanTerm: LimitConfig,
    val interestRate: LimitConfig,
    private val defaultCurrencyIsoCode: String,
) : Parcelable {

    /**
     * Chosen at construction: the config whose currencyCode equals defaultCurrencyIsoCode, else
     * the first one. An empty configs list makes construction throw.
     */
    val defaultConfig: StrategyConfig.Custom = configs.firstOrNull { it.currencyCode == defaultCurrencyIsoCode }
        ?: configs.first()

    /**
     * Matches on currencyName, not currencyCode, and returns null when no config matches.
     */
    fun configBy(currencyName: String): StrategyConfig.Custom? = configs.firstOrNull { it.currencyName == currencyName }
}
