package torrano

import app.pritatec.support.VariantHolder

/**
 * Holds the currency formatter used for the minimum buy text.
 */
class AmountFormatter(
    val currencyFormatter: VariantHolder
)
