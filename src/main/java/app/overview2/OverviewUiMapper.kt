/*
 * Bundles the currency formatter, notification state store and strings behind
 * OverviewDependencies2; NotificationStateFilter reads its store.
 */
package app.overview2

import app.pritatec.support.CurrencyFormatter
import theme.StringResources
import app.account.NotificationStateStore

class OverviewUiMapper(
    val currencyFormatter: CurrencyFormatter,
    val notificationStateManager: NotificationStateStore,
    val strings: StringResources
): OverviewDependencies2
