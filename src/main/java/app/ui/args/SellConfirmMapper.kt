/*
 * Carries the currency formatter and string resources that SellConfirmViewModel uses to build its
 * screen text.
 */
package app.ui.args

import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class SellConfirmMapper(
    val formatter: CurrencyFormatter,
    val strings: StringResources
)
