/*
 * Derives amounts from a StrategyPortfolioDO. pending and unavailable read the Pritatec cash-out,
 * target and total read the shared fields, and available depends on the subtype.
 */
package com.pritatec.data.invest.model

import com.pritatec.data.common.model.min
import com.pritatec.data.common.model.minus

internal val StrategyPortfolioDO.Pritatec.pending
    get() = cashOut.pendingAmount

internal val StrategyPortfolioDO.Pritatec.unavailable
    get() = cashOut.unavailableAmount

internal val StrategyPortfolioDO.available
    get() = when (this) {
        is StrategyPortfolioDO.Pritatec -> {
            // min caps pending at the available amount. With 100 available and 30 pending the
            // result is 70, and with 150 pending it is 0 rather than -50.
            cashOut.availableAmount.minus(
                min(
                    cashOut.pendingAmount,
                    cashOut.availableAmount,
                ),
            )
        }
        is StrategyPortfolioDO.Custom -> {
            // Custom portfolios have no cash-out, so their invested total is reported here.
            totalInvestedAmount
        }
    }

internal val StrategyPortfolioDO.target
    get() = targetAmount

internal val StrategyPortfolioDO.total
    get() = totalInvestedAmount
