package holdings

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter

/** The holdings' money and date formatters, which the ETF dashboard's state mapper reads. */
class PortfolioFormatter(
    override val currencyFormatter: CurrencyFormatter,
    override val dateFormatter: DateFormatter
) : PortfolioFormatterApi {

}
