package app.returns.details

import app.pritatec.support.CurrencyFormatter
import app.ui.model.CurrencyFormatterHolder
import theme.StringResources

/**
 * Groups the formatters and strings that mapper.map uses in the view model.
 */
class InterestMapperDependencies(
    val currencyFormatter: CurrencyFormatter,
    val textFieldPercentMapper: CurrencyFormatterHolder,
    val strings: StringResources
)
