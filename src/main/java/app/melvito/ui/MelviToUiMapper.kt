package app.melvito.ui

import app.format.CurrencyFormatter

/**
 * Holds the formatter used to build [MelviToWithdrawConfirmationUiState] values.
 */
class MelviToUiMapper(
    val currencyFormatter: CurrencyFormatter
)
