package holdings

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter

/**
 * There are no overrides here, so any PortfolioFormatterApi members must have default bodies.
 */
class PortfolioFormatter(
    val currencyFormatter: CurrencyFormatter,
    val dateFormatter: DateFormatter
) : PortfolioFormatterApi {

}
