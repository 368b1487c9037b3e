/*
 * Converts the two JSON-bound config shapes into StrategyConfig subtypes, copying fields one to
 * one. The custom shape also moves its Loan fields into Claim fields.
 */
@file:JvmName("StrategyConfigDeserializerKt")

package com.pritatec.data.invest.model

import com.pritatec.data.common.model.Currency

internal fun StrategyConfigPritatecDO.toStrategyConfig() =
    StrategyConfig.Pritatec(
        currencyCode = currencyCode,
        currencyName = currencyName,
        targetMin = targetMin,
        targetMax = targetMax,
        diversificationMin = diversificationMin,
        strategyTypes = strategyTypes
    )

internal fun StrategyConfigCustomDO.toStrategyConfig() =
    StrategyConfig.Custom(
        currencyCode = currencyCode,
        currencyName = currencyName,
        targetSuggestions = targetSuggestions,
        // nullable data, defaults to zero
        investmentInOneClaimMin = investmentInOneLoanMin ?: Currency(0.0, currencyName),
        investmentInOneNoteMin = investmentInOneNoteMin ?: Currency(0.0, currencyName),
        // nullable data
        investmentInOneClaimDefault = investmentInOneLoanDefault,
        investmentInOneNoteDefault = investmentInOneNoteDefault
    )
