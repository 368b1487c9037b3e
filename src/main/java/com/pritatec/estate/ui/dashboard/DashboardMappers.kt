package com.pritatec.estate.ui.dashboard

import app.pritatec.support.CurrencyFormatter
import invested.InvestedMapper
import scheduled.ScheduledMapper

/**
 * Groups the formatter and mappers so they pass around as one dependency.
 */
class DashboardMappers(
    val currencyFormatter: CurrencyFormatter,
    val scheduledMapper: ScheduledMapper,
    val investedMapper: InvestedMapper,
)
