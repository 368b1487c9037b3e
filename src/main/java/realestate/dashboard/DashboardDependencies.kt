/*
 * Bundles the date formatter, currency formatter, string resources and image loader into one
 * holder whose references cannot be reassigned.
 */
package realestate.dashboard

import account.ui.mapping.DateFormatter
import app.image.ImageLoader2
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class DashboardDependencies(
    val dateFormatter: DateFormatter,
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
    val imageLoader: ImageLoader2,
)
