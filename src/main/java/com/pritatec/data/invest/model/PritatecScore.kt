package com.pritatec.data.invest.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A lending company's risk score, from ONE to TEN, or SW; the JSON value is the one ratingRaw
 * gives. UNKNOWN is a score that has no display text (ratingRaw logs it).
 */
enum class PritatecScore {
    @JsonProperty("1") ONE,
    @JsonProperty("2") TWO,
    @JsonProperty("3") THREE,
    @JsonProperty("4") FOUR,
    @JsonProperty("5") FIVE,
    @JsonProperty("6") SIX,
    @JsonProperty("7") SEVEN,
    @JsonProperty("8") EIGHT,
    @JsonProperty("9") NINE,
    @JsonProperty("10") TEN,
    @JsonProperty("sw") SW,
    UNKNOWN
}
