package holdings

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter

/** Formats the ETF holdings of a portfolio; the ETF dashboard is handed one through this type. */
interface PortfolioFormatterApi {
    val currencyFormatter: CurrencyFormatter
    val dateFormatter: DateFormatter
}
