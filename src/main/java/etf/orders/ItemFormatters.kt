package etf.orders

import account.ui.mapping.DateFormatter
import app.pritatec.support.VariantHolder as CurrencyFormatter
import theme.StringResources

/**
 * Implements ProfileMapper using the injected date, currency and string formatters.
 */
class ItemFormatters(
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val strings: StringResources,
) : ProfileMapper
