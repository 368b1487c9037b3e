/*
 * Card form state holding the checkout id, session URL, fees, starting billing address and
 * formatted amounts.
 */
package com.pritatec.money.ui.deposit.card

import com.pritatec.money.network.model.CardDepositFeesDO

internal data class Content(
    val checkoutId: String,
    val cardSessionApiUrl: String,
    val depositFeesDO: CardDepositFeesDO,
    val address: Address,
    val amount: Amount
) : DepositCardState()
