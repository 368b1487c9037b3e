package app.dashboard

import account.ui.mapping.DateFormatter
import app.image.ImageLoader2
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

/**
 * The formatters, strings and image loader that the bonds dashboard's interest loader reads
 * (kind 0 of BondInvestmentFactory).
 */
class DashboardRepository(
    val dateFormatter: DateFormatter,
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources,
    val imageLoader: ImageLoader2,
)
