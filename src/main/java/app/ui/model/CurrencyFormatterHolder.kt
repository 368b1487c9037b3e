/*
 * Wraps a CurrencyFormatter so it can be passed around as one object.
 */
package app.ui.model

import app.pritatec.support.CurrencyFormatter

class CurrencyFormatterHolder(val currencyFormatter: CurrencyFormatter)
