/*
 * Holds the formatter, strings and image loader that OffersViewModelSteps.map reads for each offer
 * row.
 */
package app.estate.invest

import app.pritatec.support.CurrencyFormatter
import app.image.ImageLoader2 as ImageLoader
import theme.StringResources

class OfferItemMapper(

    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
    val imageLoader: ImageLoader,
) : OfferMapper
