package jalnevo

import app.pritatec.support.CurrencyFormatter
import theme.StringResources

/**
 * Holds the currency formatter and string resources used to build the ETF sell content
 */
class JalneVoMapper(
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources
)
