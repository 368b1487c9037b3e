/*
 * Groups the date, currency and string formatters the confirmation view model uses to build its
 * display text.
 */
package com.pritatec.bonds.ui.invest.confirm

import account.ui.mapping.DateFormatter
import javax.inject.Inject
import theme.StringResources

internal class BondConfirmationMapper @Inject constructor(
    val dateFormatter: DateFormatter,
    val currencyFormatter: (app.pritatec.support.CurrencyFormatter),
    val strings: (StringResources),
)
