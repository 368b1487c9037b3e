/*
 * Keeps the date and currency formatters, string resources and image loader that a DetailsMapper
 * works with. The init block stores each constructor argument unchanged in the read-only property
 * of the same name.
 */
package app.realestate

import account.ui.mapping.DateFormatter
import app.image.ImageLoader2
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class RealSoldaNexMapper(
    dateFormatter: DateFormatter,
    currencyFormatter: CurrencyFormatter,
    strings: StringResources,
    imageLoader: ImageLoader2
) : DetailsMapper {
    val dateFormatter: DateFormatter
    val currencyFormatter: CurrencyFormatter
    val strings: StringResources
    val imageLoader: ImageLoader2

    // field init
    init {

        this.dateFormatter = dateFormatter
        this.currencyFormatter = currencyFormatter

        this.strings = strings

        this.imageLoader = imageLoader
    }
}
