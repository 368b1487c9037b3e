package app.melvito.main

import app.pritatec.support.VariantHolder

/** Holds the currency formatter. */
class CurrencyHolder(val currencyFormatter: VariantHolder)
