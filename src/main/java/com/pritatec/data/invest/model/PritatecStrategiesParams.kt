package com.pritatec.data.invest.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Read from the JSON key "currencies"; each entry becomes one Pritatec strategy config.
 */
data class PritatecStrategiesParams(
    @JsonProperty("currencies")
    val configs: List<StrategyConfig.Pritatec>
)
