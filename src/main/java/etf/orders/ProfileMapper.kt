package etf.orders

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

/** The formatters and strings that the historical ETF orders are mapped with. */
interface ProfileMapper {
    val dateFormatter: DateFormatter
    val currencyFormatter: CurrencyFormatter
    val strings: StringResources
}
