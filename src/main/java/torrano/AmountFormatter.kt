/*
 * Holds the currency formatter used to format the minimum buy amount.
 */
package torrano

import app.pritatec.support.CurrencyFormatter

class AmountFormatter(
    val currencyFormatter: CurrencyFormatter
)
