package app.melvito.ui

import app.pritatec.support.VariantHolder as CurrencyFormatter

/**
 * Holds the formatter used to build [MelviToWithdrawConfirmationUiState] values.
 */
class MelviToUiMapper(
    val currencyFormatter: CurrencyFormatter
)
