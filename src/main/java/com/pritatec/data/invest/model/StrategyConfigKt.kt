/*
 * Defines an EMPTY Pritatec config and a check against it.
 */
@file:JvmName("StrategyConfigKt")

package com.pritatec.data.invest.model

import com.pritatec.data.common.model.Currency

val StrategyConfig.Pritatec.Companion.EMPTY
    get() = StrategyConfig.Pritatec(
        currencyCode = "",
        currencyName = "",
        targetMin = Currency(0.0, ""),
        targetMax = Currency(0.0, ""),
        diversificationMin = Currency(0.0, ""),
        strategyTypes = emptyList()

    )

/**
 * Returns true unless this equals EMPTY, so the result rests on StrategyConfig.Pritatec's
 * equality. Each EMPTY access builds a new instance.
 */
fun StrategyConfig.Pritatec.isNotEmpty(): Boolean {
    return this != StrategyConfig.Pritatec.EMPTY
}
