/*
 * Maps each deposit method type to a drawable painter. painterResource needs a composition, so
 * only composable code can call it.
 */
package com.pritatec.money.network.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.pritatec.money.R

@Composable
fun DepositMethodType.getIconPainter() = when (this) {
    DepositMethodType.MANUAL_BANK_TRANSFER -> painterResource(R.drawable.ic_bank_money)
    DepositMethodType.PLAID -> painterResource(R.drawable.ic_plaid_deposit)
    DepositMethodType.CREDIT_CARD -> painterResource(R.drawable.ic_card_add)
}
