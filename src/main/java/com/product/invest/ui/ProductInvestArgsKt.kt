/*
 * Extension helpers that turn keyboard types into integer codes and icon sources into Compose
 * painters.
 */
@file:JvmName("ProductInvestArgsKt")

package com.product.invest.ui

import androidx.compose.runtime.Composable
import app.compose.IconSource
import app.compose.KeyboardType
import app.compose.Logo
import app.compose.DashboardModel
import app.compose.TransferIcon
import app.compose.WalletIcon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.painter.Painter

// Raw keyboard type codes: 9 for the first constant (Decimal), 3 for the second.
fun KeyboardType.asKeyboardType(): Int = when (ordinal) {
    0 -> 9
    // Any other ordinal throws NoWhenBranchMatchedException instead of falling back to a default
    // code.
    1 -> 3
    else -> throw NoWhenBranchMatchedException()
}

/**
 * With no else branch, the when must cover every IconSource case; a Logo supplies its own painter
 * through loadImage.
 */
@Composable
fun IconSource.asPainter(): Painter = when (this) {
    is WalletIcon -> painterResource(R.drawable.ic_wallet)
    is DashboardModel -> painterResource(R.drawable.ic_graph)
    is TransferIcon -> painterResource(R.drawable.ic_arrows_diagonal)
    is Logo -> logo.loadImage()
}
