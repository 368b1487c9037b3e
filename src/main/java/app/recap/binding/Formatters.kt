package app.recap.binding

import app.factory.CurrencyFormatProvider
import app.pritatec.support.CurrencyFormatter
import support.util.SupportUtils

/**
 * The formatters that the recap story bindings read as `formatters`: amounts in the currency format
 * of the device locale, built when read so that they follow a locale change.
 */
internal class Formatters {
    val currencyFormatter: CurrencyFormatter get() = CurrencyFormatProvider.createCurrencyFormatter(SupportUtils(0))
}

internal val formatters = Formatters()
