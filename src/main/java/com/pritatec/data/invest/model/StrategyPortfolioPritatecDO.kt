/*
 * Holds a strategy portfolio's flags, money totals, investment count and cash-out state, filled by
 * Jackson deserialization.
 */
package com.pritatec.data.invest.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls
import com.pritatec.data.common.model.Currency

@Keep
internal data class StrategyPortfolioPritatecDO(
    @JsonSetter(nulls = Nulls.SKIP) val strategyType: StrategyDO.Type = StrategyDO.Type.UNKNOWN,
    val enabled: Boolean,
    val hasInvested: Boolean,
    val hasFundsForInvestment: Boolean,
    val targetAmount: Currency,
    val totalInvestedAmount: Currency,
    val totalInvestmentCount: Int,
    val totalEarningsAmount: Currency,
    val cashOut: StrategyCashOutDO,
)
