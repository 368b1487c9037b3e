/*
 * Groups the date and currency formatters, string resources and image loader into one holder.
 */
package bonds.invest.model

import account.ui.mapping.DateFormatter
import app.image.ImageLoader2
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class InvestmentResources(
    val dateFormatter: DateFormatter,
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
    val imageLoader: ImageLoader2,
)
