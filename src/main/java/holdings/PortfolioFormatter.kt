package holdings

import account.ui.mapping.DateFormatter
import app.pritatec.support.VariantHolder

/**
 * There are no overrides here, so any PortfolioFormatterApi members must have default bodies.
 */
class PortfolioFormatter(
    val currencyFormatter: VariantHolder,
    val dateFormatter: DateFormatter
) : PortfolioFormatterApi {

}
