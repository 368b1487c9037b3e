package bonds.invest.model

import account.ui.mapping.DateFormatter
import app.image.ImageLoader2
import app.pritatec.support.VariantHolder
import theme.StringResources

/**
 * Groups the formatting, string and image dependencies. It holds no behaviour.
 */
class InvestmentResources(
    val dateFormatter: DateFormatter,
    val currencyFormatter: VariantHolder,
    val strings: StringResources,
    val imageLoader: ImageLoader2,
)
