/*
 * Holds a deposit's amount, fees and amount to pay as strings.
 */
package com.pritatec.money.ui.deposit.card

data class Amount(
    val deposit: String,
    val fees: String,
    val amountToPay: String,
)
