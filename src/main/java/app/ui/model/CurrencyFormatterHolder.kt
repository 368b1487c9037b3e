package app.ui.model

import app.pritatec.support.VariantHolder

/**
 * Wraps the currency formatter in its own type; adds no behaviour.
 */
class CurrencyFormatterHolder(val currencyFormatter: VariantHolder)
