package app.etf.orders

import app.pritatec.support.VariantHolder
import theme.StringResources

/** The currency formatter and strings that the active-orders mapping reads. */
interface OrderDependencies {
    val currencyFormatter: VariantHolder
    val strings: StringResources
}
