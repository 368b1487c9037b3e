package com.pritatec.invest.strategy.ui.overview

import app.pritatec.support.CurrencyFormatter
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.StrategyPortfolioDetailsDO

// The overview rows under the names StrategyOverviewItemsTask gives them; each has the fields and
// order the task passes.
typealias DiversificationWarningItem = DiversificationItem
typealias StatusMessageItem = ItemState
typealias SummaryItem = ContentState
typealias PritatecSummaryItem = InvestmentSummaryItem
internal typealias CustomSummaryItem = StrategyCustomState
typealias ViewToggleItem = SwitchState
typealias PortfolioChartItem = StrategyGraph

/** The empty row that keeps the stop/resume slot. */
val SpacerItem: EmptyItemState get() = EmptyItemState.INSTANCE

/** The "add funds" row. */
val NoFundsItem: EmptyState get() = EmptyState.INSTANCE

/** The overview's row mapper: the details mapper that AppComponent builds for the overview. */
internal typealias OverviewItemsMapperImpl = InvestmentsDetailsMapper

internal val InvestmentsDetailsMapper.formatter: CurrencyFormatter get() = currencyFormatter

@Suppress("UNCHECKED_CAST")
internal fun InvestmentsDetailsMapper.addDetailsItems(items: ArrayList<Any>, details: StrategyPortfolioDetailsDO) =
    addDetails(items as ArrayList<Any?>, details)

/** An amount with its currency, as the overview rows show it. */
fun CurrencyFormatter.format(amount: Currency): String = formatAmount(amount)
