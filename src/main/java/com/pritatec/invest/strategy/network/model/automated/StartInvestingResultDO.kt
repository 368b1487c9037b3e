/*
 * Holds the id, name and currency of a started investing result.
 */
package com.pritatec.invest.strategy.network.model.automated

import com.pritatec.data.invest.model.LenderCurrency

data class StartInvestingResultDO(
    val id: String,
    val name: String,
    val currency: LenderCurrency,
)
