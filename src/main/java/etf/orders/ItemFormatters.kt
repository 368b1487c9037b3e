/*
 * Bundles the date, currency and string helpers that ProfileMapper's overridden properties
 * require.
 */
package etf.orders

import account.ui.mapping.DateFormatter
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class ItemFormatters(
    override val dateFormatter: DateFormatter,
    override val currencyFormatter: CurrencyFormatter,
    override val strings: StringResources,
) : ProfileMapper
