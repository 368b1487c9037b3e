package app.melvito.ui

import app.pritatec.support.CurrencyFormatter

/**
 * Holds the formatter used to build [MelviToWithdrawConfirmationUiState] values.
 */
class MelviToUiMapper(
    val currencyFormatter: CurrencyFormatter
)
