/*
 * Bundles the currency formatter and the two mappers into one object, so the dashboard view model
 * receives them as a single provider value.
 */
package com.pritatec.bonds.ui.dashboard

import app.dashboard.DashboardRepository as BondDetailsMapper
import app.pritatec.support.CurrencyFormatter
import app.bonds.order.BondsUiDependencies as ScheduledBondsMapper

class DashboardFormatters(
    val currencyFormatter: CurrencyFormatter,
    val scheduledMapper: ScheduledBondsMapper,
    val investedMapper: BondDetailsMapper,
)
