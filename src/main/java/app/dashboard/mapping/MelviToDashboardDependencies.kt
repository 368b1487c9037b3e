package app.dashboard.mapping

import app.account.NotificationStateStore
import app.pritatec.support.VariantHolder
import theme.StringResources

/**
 * Plain holder with no equals override, so instances compare by identity.
 */
class MelviToDashboardDependencies(
    val currencyFormatter: VariantHolder,
    val notificationStateManager: NotificationStateStore,
    val strings: StringResources
)
