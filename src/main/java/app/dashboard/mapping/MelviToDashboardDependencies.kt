/*
 * Plain holder grouping a currency formatter, a notification state store and string resources so
 * they travel as one value; it adds no logic or equality of its own.
 */
package app.dashboard.mapping

import app.account.NotificationStateStore
import app.pritatec.support.CurrencyFormatter
import theme.StringResources

class MelviToDashboardDependencies(
    val currencyFormatter: CurrencyFormatter,
    val notificationStateManager: NotificationStateStore,
    val strings: StringResources
)
