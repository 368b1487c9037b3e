/*
 * Combines five already-loaded values into one dashboard screen state and picks between two
 * mappings by id. Id 0 hands the values to MelviToDashboardViewModel.mapData; any other id runs
 * the ETF mapping written here. The ETF mapping reads the user, account, portfolio and both order
 * lists once. It formats them with the strings, currency and date helpers held by the view model's
 * mapper and gathers the results into a single Content with refreshing switched off. Buy and sell
 * button states come from ordered rules in which the first match wins, and the mapper keeps no
 * state beyond the view model and id it was built with.
 */
package app.dashboard.mapping

import etf.about.EtfAboutContent
import app.etf.orders.CancelOrder
import app.etf.orders.EtfOrdersActiveUiState
import app.etf.orders.OrderUiModel
import app.ui.base.BaseViewModel
import com.pritatec.cash.network.model.MelviToBalanceDO
import com.pritatec.cash.network.model.MelviToTransactionsDO
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.common.model.Currency
import com.pritatec.data.common.model.compareTo
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.etfs.network.model.EtfOrderActiveDO
import com.pritatec.etfs.network.model.EtfOrderHistoricalDO
import com.pritatec.etfs.network.model.EtfOrderStatus
import com.pritatec.etfs.network.model.EtfOrderType
import com.pritatec.etfs.network.model.EtfPortfolioDO
import com.pritatec.etfs.network.model.EtfStrategyType
import com.pritatec.etfs.network.model.getStringRes
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.LanviLioArgs
import com.pritatec.etfs.ui.invest.sell.JalneVoArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs
import common.EtfNoOpState
import common.SellButtonState
import common.isNotZero
import common.isZero
import app.ui.LabelInfoValueUiState
import app.etfs.dashboard.AddFundsState
import app.etfs.dashboard.Content
import app.etfs.dashboard.DisabledPositionState
import app.etfs.dashboard.DisabledState
import app.etfs.dashboard.EmptyPositionState
import app.etfs.dashboard.EnabledSellState
import app.etfs.dashboard.EnabledState
import app.etfs.dashboard.EtfNoAction
import app.etfs.dashboard.EtfsDashboardViewModel
import app.etfs.dashboard.EtfsNoOpState
import app.etfs.dashboard.TotalReturn
import etf.orders.EtfNoHistoricalOrders
import etf.orders.EtfOrderItem
import etf.orders.EtfOrdersContent
import holdings.EtfHoldingsPortfolioUiState
import holdings.Holding
import ui.info.InfoModel
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Acts as a five-argument function so it can be handed to code that combines five results.
 * Arguments arrive untyped and in a fixed position, so the caller must pass them in exactly the
 * order each branch casts them, or the cast throws ClassCastException.
 */
class DashboardStateMapper(
    @JvmField val viewModel: BaseViewModel,
    // 0 maps the Smart Cash dashboard, any other value the ETF dashboard.
    @JvmField val id: Int,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any> {

    /**
     * The List casts are unchecked: only the list itself is checked at runtime, not its elements,
     * so a wrong element type fails later where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any =
        when (id) {
            0 -> (viewModel as MelviToDashboardViewModel).mapData(
                p1 as AccountOverviewDO,
                p2 as MelviToBalanceDO,
                p3 as MelviToTransactionsDO,
                p4 as UserDO,
                p5 as List<NotificationDO>,
            )

            else -> invoke(
                p1 as UserDO,
                p2 as AccountOverviewDO,
                p3 as EtfPortfolioDO,
                p4 as List<EtfOrderHistoricalDO>,
                p5 as List<EtfOrderActiveDO>,
                viewModel as EtfsDashboardViewModel,
            )
        }

    /**
     * This overload takes six typed parameters, so the call above resolves here rather than
     * recursing into the untyped invoke.
     */
    private fun invoke(
        user: UserDO,
        account: AccountOverviewDO,
        portfolio: EtfPortfolioDO,
        historicalOrdersDO: List<EtfOrderHistoricalDO>,
        activeOrders: List<EtfOrderActiveDO>,
        viewModel: EtfsDashboardViewModel,
    ): Content {
        val strings = viewModel.mapper.strings
        val formatter = viewModel.mapper.currencyFormatter
        // Only the available part of the account total takes part in the minimum-buy check below.
        val availableBalance = account.total.available
        val config = viewModel.args.config

        val currentInvestment = formatter.formatCurrencyAmount(portfolio.current)
        // The in-transit row exists only for a non-zero amount; otherwise inTransit is null and no
        // row is built.
        val inTransitInvestment = portfolio.inTransit
            .takeIf { portfolio.inTransit.amount.isNotZero() }
            ?.let {
                LabelInfoValueUiState(
                    label = strings.getString(R.string.dashboard_investment_in_transit),
                    value = formatter.formatCurrencyAmount(it),
                    info = InfoModel(
                        title = strings.getString(R.string.dashboard_investment_in_transit),
                        message = strings.getString(R.string.dashboard_investment_in_transit_info),
                    ),
                )
            }
        val totalInvestment = formatter.formatCurrencyAmount(portfolio.invested)
        val prefix = if (portfolio.gain.amount > 0) "+" else ""
        val currency = formatter.currencySymbol(portfolio.gain.currency)
        // The currency is blanked before formatting so the symbol can be placed once, ahead of the
        // sign. abs drops the percentage's sign. For a gain of 12.5 the value reads as symbol,
        // then "+", the formatted amount, and the unsigned percent in brackets.
        val returnValue = formatter.formatCurrencyAmount(portfolio.gain.copy(currency = ""))
        val returnPercentage = formatter.formatPercent(abs(portfolio.profitPercent))
        // A zero gain is labelled as profit, but isGreen is false and no "+" is added.
        val totalReturn = TotalReturn(
            value = "$currency $prefix$returnValue ($returnPercentage)",
            title =
                if (portfolio.gain.amount >= 0) strings.getString(R.string.dashboard_total_profit)
                else strings.getString(R.string.dashboard_total_loss),
            isGreen = portfolio.gain.amount > 0,
        )
        // Rule order matters: a user needing a LEI code gets no action even with orders running,
        // and running orders block buying before the balance is checked.
        val buyButton: EtfNoOpState = when {
            user.leiCodeRequired ->
                EtfNoAction

            activeOrders.isNotEmpty() ->
                DisabledState(
                    reason = InfoModel(
                        title = strings.getString(R.string.etfs_invest_new_order_title),
                        message = strings.getString(R.string.etfs_orders_list_order_other_running),
                    )
                )

            // Uses the imported Currency comparison. Example: an available 40 against a minimum of
            // 50 gives AddFundsState, with the minimum shown as a whole amount.
            availableBalance < config.minBuyAmount ->
                AddFundsState(
                    args = NotEnoughFundsArgs(
                        amount = formatter.formatWholeAmount(
                            config.minBuyAmount.amount,
                            config.minBuyAmount.currency
                        ),
                    )
                )

            else ->
                EnabledState(
                    buyArgs = LanviLioArgs(
                        accountId = viewModel.args.accountId,
                        portfolioId = portfolio.portfolioId,
                        config = config,
                        balanceAmount = portfolio.current,
                    ),
                )
        }
        // Same priority as the buy button. A zero position offers buying instead of selling, so
        // EmptyPositionState carries the buy arguments.
        val sellButton: SellButtonState = when {
            user.leiCodeRequired ->
                EtfsNoOpState.INSTANCE

            activeOrders.isNotEmpty() ->
                DisabledPositionState(
                    reason = InfoModel(
                        title = strings.getString(R.string.etfs_invest_new_order_title_sell),
                        message = strings.getString(R.string.etfs_orders_list_order_other_running),
                    )
                )

            portfolio.current.amount.isZero() ->
                EmptyPositionState(
                    buyArgs = LanviLioArgs(
                        accountId = viewModel.args.accountId,
                        portfolioId = portfolio.portfolioId,
                        config = config,
                        balanceAmount = portfolio.current,
                    ),
                )

            else ->
                EnabledSellState(
                    sellArgs = JalneVoArgs(
                        accountId = viewModel.args.accountId,
                        portfolioId = portfolio.portfolioId,
                        currentValue = portfolio.current,
                    ),
                )
        }
        val dashboardAboutContent = run {
            val riskProfile = config.suitability.riskLevel
            val strategyType = portfolio.strategyType
            // Each strategy type gets a band of risk levels: below 3, 3 to 4, 5 to 9, and 10 or
            // more. Together the bands cover every integer, so exactly one type is flagged most
            // suitable. For example, risk level 4 flags only MID_CONSERVATIVE.
            val showMostSuitable = when (strategyType) {
                EtfStrategyType.CONSERVATIVE -> riskProfile < 3
                EtfStrategyType.MID_CONSERVATIVE -> riskProfile in 3..<5
                EtfStrategyType.MID_RISKY -> riskProfile in 5..<10
                EtfStrategyType.RISKY -> riskProfile > 9
            }
            val currentContent = viewModel.mapper.dashboardDetailsMapper.aboutMapper.buildEtfDetails(
                strategyType,
                config,
            )

            EtfAboutContent(strategyType, showMostSuitable, currentContent)
        }
        val dashboardHoldings = run {
            val holdingsMapper = viewModel.mapper.holdingsMapper
            // Holdings keep the portfolio's order. Each row shows the actual and target
            // proportions as "actual / target".
            val holdingItems = portfolio.holdings.map { holding ->
                val holdingFormatter = holdingsMapper.currencyFormatter
                val actualProportion = holdingFormatter.formatPercent(holding.actualProportionPercent)
                val targetProportion = holdingFormatter.formatPercent(holding.targetProportionPercent)
                Holding(
                    holding.name,
                    holding.isin,
                    holding.fractionAmount.toString(),
                    holdingFormatter.formatCurrencyAmount(holding.fractionPrice),
                    holdingFormatter.formatCurrencyAmount(holding.currentValue),
                    "$actualProportion / $targetProportion",
                )
            }
            // The portfolio price date is formatted once for the whole holdings list.
            EtfHoldingsPortfolioUiState(holdingItems, holdingsMapper.dateFormatter.formatInstant(portfolio.priceDate))
        }

        val activeOrdersState = run {
            val ordersActiveMapper = viewModel.mapper.ordersActiveMapper
            val orderItems = activeOrders.map { order ->
                val orderStrings = ordersActiveMapper.strings
                val orderFormatter = ordersActiveMapper.currencyFormatter
                // Buy orders always show their amount. Sell orders show the rounded percentage
                // followed by an amount in brackets.
                val amount = when (order) {
                    is EtfOrderActiveDO.Buy -> orderFormatter.formatCurrencyAmount(order.amount)
                    is EtfOrderActiveDO.Sell -> {
                        // Without a fixed amount the sold share of the current value is shown.
                        val sellAmount = order.amount?.let { orderFormatter.formatCurrencyAmount(it) }
                            ?: orderFormatter.formatCurrencyAmount(
                                Currency(
                                    order.percentage / 100 * portfolio.current.amount,
                                    portfolio.current.currency,
                                )
                            )
                        // roundToInt rounds half up, so 12.5 percent is shown as "13%".
                        val sellPercentage = "${order.percentage.roundToInt()}%"
                        "$sellPercentage (${orderStrings.getString(2132018940)} $sellAmount)"
                    }
                }
                val title = orderStrings.getString(2132017807)
                val typeLabel = orderStrings.getString(order.type.getStringRes())
                // The order's dynamic-rebalancing flag selects Smart; otherwise Fixed is shown.
                val rebalancing = if (order.dynamicRebalancingEnabled) BuyActions.Smart else BuyActions.Fixed
                val cancelOrder = CancelOrder(order.orderId, order.type)
                OrderUiModel(
                    title,
                    typeLabel,
                    amount,
                    rebalancing,
                    cancelOrder.takeIf {
                        // Cancelling is offered only while an order is INITIALIZED or
                        // FUNDS_RESERVED; in any other status the cancel action is null.
                        order.status == EtfOrderStatus.INITIALIZED || order.status == EtfOrderStatus.FUNDS_RESERVED
                    },
                )
            }
            EtfOrdersActiveUiState(orderItems)
        }

        val historicalOrders = run {
            val ordersHistoricalMapper = viewModel.mapper.ordersHistoricalMapper
            // An empty history yields the EtfNoHistoricalOrders state rather than an empty list.
            if (historicalOrdersDO.isEmpty()) {
                EtfNoHistoricalOrders
            } else {
                // The newest submission comes first. compareByDescending keeps orders with equal
                // submit dates in their incoming order because the sort is stable.
                val orderItems = historicalOrdersDO
                    .sortedWith(compareByDescending { it.submitDate })
                    .map { order ->
                        val orderFormatter = ordersHistoricalMapper.currencyFormatter
                        val amount = order.amount?.let { orderFormatter.formatCurrencyAmount(it) }
                        val percentage = order.percentage?.let { orderFormatter.formatPercent(it.toDouble()) }
                        // A buy shows only its amount. A sell or back-office sell falls back from
                        // amount to percentage, and then to an empty string when both are null.
                        val value = when (order.type) {
                            EtfOrderType.BUY -> amount ?: ""
                            EtfOrderType.SELL, EtfOrderType.BACKOFFICE_SELL -> amount ?: percentage ?: ""
                        }
                        val orderStrings = ordersHistoricalMapper.strings
                        val title = orderStrings.getString(order.type.getStringRes())
                        val dateFormatter = ordersHistoricalMapper.dateFormatter
                        // The list row is dated by the latest status change, not by submission;
                        // the details show both dates.
                        val date = dateFormatter.formatInstant(order.latestStatusChangeDate)
                        val status = orderStrings.getString(order.status.getStringRes())
                        // A missing transaction id becomes an empty string, so the details state
                        // never receives null.
                        val transactionId = order.transactionId ?: ""
                        val typeLabel = orderStrings.getString(order.type.getStringRes())
                        val submitDate = dateFormatter.formatInstant(order.submitDate)
                        val statusChangeDate = dateFormatter.formatInstant(order.latestStatusChangeDate)
                        val statusLabel = orderStrings.getString(order.status.getStringRes())
                        val rebalancing =
                            if (order.dynamicRebalancingEnabled) BuyActions.Smart else BuyActions.Fixed
                        val holdingItems = order.holdings.map { holding ->
                            EtfOrdersHistoricalDetailsUiState.Holding(
                                holding.name,
                                holding.isin,
                                holding.quantity.toString(),
                                orderFormatter.formatCurrencyAmount(holding.fillPrice),
                                orderFormatter.formatCurrencyAmount(holding.totalAmount),
                            )
                        }
                        // Details are built for every order, even though takeIf below drops them
                        // for orders that are not yet complete.
                        val details = EtfOrdersHistoricalDetailsUiState(
                            transactionId,
                            value,
                            typeLabel,
                            submitDate,
                            statusChangeDate,
                            statusLabel,
                            rebalancing,
                            holdingItems,
                        )
                        // Details are only available for completed orders.
                        EtfOrderItem(
                            title,
                            date,
                            status,
                            details.takeIf {
                                order.status == EtfOrderStatus.EXECUTED || order.status == EtfOrderStatus.SETTLED
                            },
                        )
                    }
                EtfOrdersContent(orderItems)
            }
        }

        // isRefreshing is always false here, so producing a new state ends any refresh indicator.
        return Content(
            isRefreshing = false,
            current = currentInvestment,
            inTransit = inTransitInvestment,
            invested = totalInvestment,
            totalReturn = totalReturn,
            buyButton = buyButton,
            sellButton = sellButton,
            holdings = dashboardHoldings,
            ordersActive = activeOrdersState,
            dashboardDetails = dashboardAboutContent,
            ordersHistorical = historicalOrders,
        )
    }
}
