/*
 * Portfolio status read from JSON as "active" or "stopped", with no fallback constant.
 */
package com.pritatec.data.invest.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class InvestPortfolioStatus {
    @JsonProperty("active") ACTIVE,
    @JsonProperty("stopped") STOPPED
}
