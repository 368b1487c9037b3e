/*
 * Supplies a currency formatter and string resources through the OrderDependencies interface.
 */
package app.etf.orders

import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class OrderDependenciesImpl(
    override val currencyFormatter: CurrencyFormatter,
    override val strings: StringResources
) : OrderDependencies
