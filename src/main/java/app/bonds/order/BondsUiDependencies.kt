/*
 * Groups a date formatter, a currency formatter, string resources and an image loader so they can
 * be handed around as a single object.
 */
package app.bonds.order

import account.ui.mapping.DateFormatter
import app.image.ImageLoader2
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class BondsUiDependencies(
    val dateFormatter: DateFormatter,
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
    val imageLoader: ImageLoader2
)
