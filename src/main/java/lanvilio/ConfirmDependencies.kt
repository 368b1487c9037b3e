/*
 * Groups the formatter and string lookup used to build display text.
 */
package lanvilio

import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class ConfirmDependencies(
    val currencyFormatter: CurrencyFormatter,
    val strings: StringResources
)
