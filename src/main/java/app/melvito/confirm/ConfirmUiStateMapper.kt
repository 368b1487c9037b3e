/*
 * Holds the currency formatter the confirmation view model uses for amounts.
 */
package app.melvito.confirm

import app.pritatec.support.CurrencyFormatter

class ConfirmUiStateMapper(
    val currencyFormatter: CurrencyFormatter
)
