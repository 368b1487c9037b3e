package app.etf.orders

import app.pritatec.support.CurrencyFormatter
import theme.StringResources

/** The currency formatter and strings that the active-orders mapping reads. */
interface OrderDependencies {
    val currencyFormatter: CurrencyFormatter
    val strings: StringResources
}
