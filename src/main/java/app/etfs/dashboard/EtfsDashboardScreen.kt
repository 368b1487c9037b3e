/*
 * Renders the ETF dashboard from the view model's current state and sends every tap to an
 * EtfsDashboardClicks lambda. EtfsDashboardScreen collects the state and picks one of three
 * branches; for Content it stacks Totals, the holdings list and Orders in a pull-to-refresh
 * LazyColumn. A refresh or a try-again only pushes Unit into a subject, and the view model answers
 * with a new state that recomposes the screen. None of the composables here holds state of its
 * own.
 */
package app.etfs.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.etf.orders.CancelOrder
import app.ui.common.ScreenScaffold
import app.ui.common.UiComponents
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState
import com.pritatec.etfs.ui.invest.buy.LanviLioArgs
import com.pritatec.etfs.ui.invest.sell.JalneVoArgs
import com.pritatec.money.ui.deposit.manual.RetryError
import com.product.invest.ui.funds.NotEnoughFundsArgs
import de.showDetailsList
import designsystem.AppTypography
import etf.orders.EtfOrdersContent
import testing.testId
import ui.info.InfoModel

/** The ETF dashboard's taps, each handed to the fragment's handler that does its work. */
internal class EtfsDashboardClicks(
    val onBuyClick: (LanviLioArgs) -> Unit,
    val onAddFundsClick: (NotEnoughFundsArgs) -> Unit,
    val onSellClick: (JalneVoArgs) -> Unit,
    val onCancelOrderClick: (CancelOrder) -> Unit,
    val onInfoClick: (InfoModel) -> Unit,
    val onOrderDetailsClick: (EtfOrdersHistoricalDetailsUiState) -> Unit,
    val onCopyClick: (String) -> Unit,
)

/**
 * The ETF dashboard: a spinner while loading, the error with its try-again button, or the totals, the buy and sell
 * buttons, the holdings and the active and finished orders, which a pull down refreshes.
 */
@Composable
internal fun EtfsDashboardScreen(viewModel: EtfsDashboardViewModel, clicks: EtfsDashboardClicks) {
    /**
     * collectAsState follows currentState while the screen is composed, and each new state
     * recomposes the branches below.
     */
    val state by viewModel.currentState.collectAsState()
    ScreenScaffold(false) {
        // Binding the state to uiState lets the smart casts in each branch hold; any state that is
        // neither Content nor Error shows the spinner.
        when (val uiState = state) {
            is Content -> PullToRefreshBox(isRefreshing = uiState.isRefreshing, onRefresh = { viewModel.dataChangesPrivate.onNext(Unit) }) {
                // Each of the three sections is a single lazy item, so a section is composed whole
                // when it scrolls into view, not row by row.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item { Totals(uiState, clicks) }
                    item { showDetailsList(Modifier.padding(16.dp), uiState.holdings, clicks.onCopyClick) }
                    item { Orders(uiState, clicks) }
                }
            }
            is Error -> Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The try-again tap emits Unit into the error state's subject, and retrying is
                // passed to RetryError as it is.
                RetryError(uiState.retrying) { uiState.tryAgainClicks.onNext(Unit) }
            }
            else -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
    }
}

/**
 * Current, invested and total return always show. The in-transit row appears only when inTransit
 * is non-null, and it is the only row whose info opens a dialog.
 */
@Composable
private fun Totals(content: Content, clicks: EtfsDashboardClicks) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        UiComponents.InfoRow(stringResource(R.string.etfs_dashboard_current), content.current, "current")
        content.inTransit?.let { UiComponents.InfoRow(it.label, it.value, "inTransit", it.info, clicks.onInfoClick) }
        UiComponents.InfoRow(stringResource(R.string.etfs_dashboard_invested), content.invested, "invested")
        UiComponents.InfoRow(content.totalReturn.title, content.totalReturn.value, "totalReturn")
        // Both buttons share one row, and each when draws at most one button, so the row can be
        // empty. AddFundsState keeps the Buy label but hands its args to onAddFundsClick.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A disabled action explains itself in an info dialog; an action that is not offered shows no button.
            when (val buy = content.buyButton) {
                is EnabledState -> Button(onClick = { clicks.onBuyClick(buy.buyArgs) }, modifier = Modifier.testId("buyButton")) { Text(stringResource(R.string.etfs_dashboard_buy)) }
                is AddFundsState -> Button(onClick = { clicks.onAddFundsClick(buy.args) }, modifier = Modifier.testId("buyButton")) { Text(stringResource(R.string.etfs_dashboard_buy)) }
                is DisabledState -> OutlinedButton(onClick = { clicks.onInfoClick(buy.reason) }, modifier = Modifier.testId("buyButton")) { Text(stringResource(R.string.etfs_dashboard_buy)) }
                else -> Unit
            }
            // Sell follows the buy pattern: an empty position sends its buyArgs to onBuyClick
            // under the Sell label, and a disabled position opens its reason as info.
            when (val sell = content.sellButton) {
                is EnabledSellState -> OutlinedButton(onClick = { clicks.onSellClick(sell.sellArgs) }, modifier = Modifier.testId("sellButton")) { Text(stringResource(R.string.etfs_dashboard_sell)) }
                is EmptyPositionState -> OutlinedButton(onClick = { clicks.onBuyClick(sell.buyArgs) }, modifier = Modifier.testId("sellButton")) { Text(stringResource(R.string.etfs_dashboard_sell)) }
                is DisabledPositionState -> OutlinedButton(onClick = { clicks.onInfoClick(sell.reason) }, modifier = Modifier.testId("sellButton")) { Text(stringResource(R.string.etfs_dashboard_sell)) }
                else -> Unit
            }
        }
    }
}

@Composable
private fun Orders(content: Content, clicks: EtfsDashboardClicks) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The active-orders title shows only when there is at least one active order.
        if (content.ordersActive.orders.isNotEmpty()) {
            Text(text = stringResource(R.string.etfs_dashboard_orders_active), style = AppTypography.title)
            content.ordersActive.orders.forEach { order ->
                UiComponents.InfoRow("${order.name} · ${order.type}", order.investedAmount, "activeOrder")
                // Only orders with a non-null cancel get a cancel button, which passes that
                // CancelOrder on unchanged.
                order.cancel?.let { cancel ->
                    OutlinedButton(onClick = { clicks.onCancelOrderClick(cancel) }, modifier = Modifier.fillMaxWidth().testId("cancelButton")) {
                        Text(text = stringResource(R.string.cancel_order))
                    }
                }
                // A divider follows every active order, the last one included.
                HorizontalDivider()
            }
        }
        val historical = content.ordersHistorical
        // Finished orders show only when ordersHistorical is an EtfOrdersContent; any other value
        // draws nothing here.
        if (historical is EtfOrdersContent) {
            Text(text = stringResource(R.string.etfs_dashboard_orders_historical), style = AppTypography.title)
            // Only completed orders carry details; tapping one opens them.
            historical.orders.forEach { order ->
                Column(modifier = order.details?.let { details -> Modifier.clickable { clicks.onOrderDetailsClick(details) } } ?: Modifier) {
                    UiComponents.InfoRow(order.type, order.status, "historicalOrder")
                    // The date sits under the type and status row, inside the same tappable
                    // column.
                    Text(text = order.date)
                }
                HorizontalDivider()
            }
        }
    }
}
