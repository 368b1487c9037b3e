package com.pritatec.data.invest.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JsonProperty maps the longer JSON keys onto the shorter property names pritatec and custom.
 */
data class StrategyParametersDO(
        @JsonProperty("pritatecStrategyParameters") val pritatec: PritatecStrategiesParams,
        @JsonProperty("customStrategyParameters") val custom: CustomStrategiesParams
)
