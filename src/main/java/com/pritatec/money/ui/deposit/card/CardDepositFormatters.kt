package com.pritatec.money.ui.deposit.card

import torrano.AmountFormatter
import theme.ResourceStringProvider as ResourceProvider

/**
 * Bundles an amount formatter and a resource provider behind DepositCardCallback.
 */
internal class CardDepositFormatters(
    val currencyFormatter: AmountFormatter,
    val integerResource: ResourceProvider
) : DepositCardCallback
