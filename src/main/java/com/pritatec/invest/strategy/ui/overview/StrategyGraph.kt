/*
 * Identifies the graph by strategy id and by whether investments are active, and toString labels
 * it Graph.
 */
package com.pritatec.invest.strategy.ui.overview

data class StrategyGraph(
    val strategyId: String,
    val activeInvestments: Boolean
) :
    ToggleBase() {

    override fun toString(): String =
        "Graph(strategyId=$strategyId, activeInvestments=$activeInvestments)"
}
