package app.etf.orders

import app.pritatec.support.VariantHolder
import theme.StringResources

/**
 * Carries the currency formatter and string resources together as one OrderDependencies value.
 */
class OrderDependenciesImpl(
    override val currencyFormatter: VariantHolder,
    override val strings: StringResources
) : OrderDependencies
