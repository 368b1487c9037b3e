package app.returns.details

import app.pritatec.support.VariantHolder
import app.ui.model.CurrencyFormatterHolder
import theme.StringResources

/**
 * Groups the formatters and strings that mapper.map uses in the view model.
 */
class InterestMapperDependencies(
    val currencyFormatter: VariantHolder,
    val textFieldPercentMapper: CurrencyFormatterHolder,
    val strings: StringResources
)
