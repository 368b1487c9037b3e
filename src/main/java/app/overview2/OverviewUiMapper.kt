package app.overview2

import app.pritatec.support.VariantHolder
import theme.StringResources
import app.account.NotificationStateStore

/**
 * NotificationStateFilter reads mute states through this notificationStateManager.
 */
class OverviewUiMapper(
    val currencyFormatter: VariantHolder,
    val notificationStateManager: NotificationStateStore,
    val strings: StringResources
): OverviewDependencies2
