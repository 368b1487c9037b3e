/*
 * Groups a list of strategies with its pagination data.
 */
package com.pritatec.data.invest.model

data class StrategyDataDO(
    val data: List<StrategyDO>,
    val pagination: PaginationDO,
)
