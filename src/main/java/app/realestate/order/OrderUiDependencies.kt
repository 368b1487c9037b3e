/*
 * Groups the date and currency formatters, the string resources and the image loader, which are
 * passed together into order UI code.
 */
package app.realestate.order

import account.ui.mapping.DateFormatter
import app.image.ImageLoader2
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class OrderUiDependencies(
    val dateFormatter: DateFormatter,
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
    val imageLoader: ImageLoader2,
)
