package com.pritatec.invest.strategy.network.model.automated

/**
 * The share of the strategy (in percent) that goes to each lending company, as
 * POST /v1/strategies/diversification-rates answers it and the diversification screen edits it.
 */
data class DiversificationRatesDO(val rates: List<Item>) {

    data class Item(val id: String, val rate: Float)

    /** The rates keyed by lending company, in the form the creation model keeps them. */
    fun toRatesMap(): Map<String, Double> = rates.associate { it.id to it.rate.toDouble() }
}
