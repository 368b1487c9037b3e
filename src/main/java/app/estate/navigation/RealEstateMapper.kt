/*
 * Carries the currency formatter the landing view model uses for amounts.
 */
package app.estate.navigation

import app.pritatec.support.CurrencyFormatter

internal class RealEstateMapper(
    val currencyFormatter: CurrencyFormatter
)
