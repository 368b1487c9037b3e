package com.pritatec.data.invest.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pritatec.data.common.model.Currency

/**
 * Pritatec layout, with every field required. strategyTypes has no annotation, so its JSON key is
 * the property name.
 */
@Keep
internal data class StrategyConfigPritatecDO(
    @JsonProperty("currencyIsoCode")
    val currencyCode: String,
    @JsonProperty("currencyAbbreviation")
    val currencyName: String,
    @JsonProperty("minTargetAmount")
    val targetMin: Currency,
    @JsonProperty("maxTargetAmount")
    val targetMax: Currency,
    @JsonProperty("minDiversificationAmount")
    val diversificationMin: Currency,
    val strategyTypes: List<StrategyConfigType>
)
