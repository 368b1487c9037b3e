package app.melvito.main

import app.pritatec.support.CurrencyFormatter

/** Holds the currency formatter. */
class CurrencyHolder(val currencyFormatter: CurrencyFormatter)
