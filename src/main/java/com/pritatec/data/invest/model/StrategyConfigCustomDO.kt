/*
 * Holds the custom-strategy config as bound from JSON, whose keys differ from the property names.
 * StrategyConfigDeserializer tries it only after the Pritatec layout fails, and toStrategyConfig
 * maps it to StrategyConfig.Custom.
 */
package com.pritatec.data.invest.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.Currency

/**
 * Any of the four nullable Currency fields may be null. toStrategyConfig replaces only the two
 * minimums with zero.
 */
@Keep
internal data class StrategyConfigCustomDO(
    @JsonProperty("currencyIsoCode")
    val currencyCode: String,
    @JsonProperty("currencyAbbreviation")
    val currencyName: String,
    @JsonProperty("suggestedTargetAmounts")
    val targetSuggestions: List<Currency>,
    @JsonProperty("minPrimaryMarketInvestmentInOneLoan")
    val investmentInOneLoanMin: Currency?,
    @JsonProperty("defaultPrimaryMarketMinInvestmentInOneLoan")
    val investmentInOneLoanDefault: Currency?,
    @JsonProperty("minPrimaryMarketInvestmentInOneNoteSeries")
    val investmentInOneNoteMin: Currency?,
    @JsonProperty("defaultPrimaryMarketMinInvestmentInOneNoteSeries")
    val investmentInOneNoteDefault: Currency?
)
