package etf.orders

import account.ui.mapping.DateFormatter
import app.pritatec.support.VariantHolder
import theme.StringResources

/** The formatters and strings that the historical ETF orders are mapped with. */
interface ProfileMapper {
    val dateFormatter: DateFormatter
    val currencyFormatter: VariantHolder
    val strings: StringResources
}
