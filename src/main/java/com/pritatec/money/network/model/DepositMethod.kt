/*
 * Pairs a deposit method type with limits keyed by String.
 */
package com.pritatec.money.network.model

data class DepositMethod(
    val id: DepositMethodType,
    val currencyLimit: Map<String, CurrencyLimit>
)
