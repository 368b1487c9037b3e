/*
 * Bank transfer details for one currency, built by the mapper and held in Content.
 */
package com.pritatec.money.ui.deposit.manual

internal data class DepositAccount(
    val currencyAbbreviation: String,
    val reference: String,
    val recipient: String,
    val iban: String,
    val bankName: String,
    val swiftBic: String,
    val bankAddress: String,
)
