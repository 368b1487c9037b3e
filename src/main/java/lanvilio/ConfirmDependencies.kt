package lanvilio

import app.pritatec.support.VariantHolder
import theme.StringResources

/**
 * Groups the currency formatter and the string lookup used to build the confirmation state.
 */
class ConfirmDependencies(
    val currencyFormatter: VariantHolder,
    val strings: StringResources
)
