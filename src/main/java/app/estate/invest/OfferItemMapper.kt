package app.estate.invest

import app.pritatec.support.CurrencyFormatter
import coil.ImageLoader
import theme.StringResources

/**
 * OffersViewModelSteps.map casts the view model's mapper to this type, so any other OfferMapper
 * fails there.
 */
class OfferItemMapper(

    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
    val imageLoader: ImageLoader,
) : OfferMapper
