package com.pritatec.estate.ui.dashboard

import app.pritatec.support.CurrencyFormatter
import realestate.dashboard.DashboardDependencies as InvestedMapper
import app.realestate.order.OrderUiDependencies as ScheduledMapper

/**
 * Groups the formatter and mappers so they pass around as one dependency.
 */
class DashboardMappers(
    val currencyFormatter: CurrencyFormatter,
    val scheduledMapper: ScheduledMapper,
    val investedMapper: InvestedMapper,
)
