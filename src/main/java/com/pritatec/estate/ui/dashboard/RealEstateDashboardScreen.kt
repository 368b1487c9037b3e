package com.pritatec.estate.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.realestate.order.OrderCancel
import app.ui.common.ScreenScaffold
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.estate.ui.details.RealSoldaNexArgs
import com.pritatec.money.ui.deposit.manual.RetryError
import ui.info.InfoModel

/**
 * The real-estate dashboard: a spinner while loading, the error with its try-again button, or the summary, the
 * scheduled orders and the investments (DashboardItemContent 1, 0 and 2), which a pull down refreshes.
 */
@Composable
internal fun RealEstateDashboardScreen(
    viewModel: RealEstateDashboardViewModel,
    onCancelOrderClick: (OrderCancel) -> Unit,
    onAvailableClick: (RealEstateArgs) -> Unit,
    onProfitBreakdownClick: (RealEstateProfitBreakdownArgs) -> Unit,
    onDetailsClick: (RealSoldaNexArgs) -> Unit,
    onInfoClick: (InfoModel) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val clicks = DashboardClicks(onCancelOrderClick, onAvailableClick, onProfitBreakdownClick, { onDetailsClick(it.detailsArgs) }, onInfoClick)
    ScreenScaffold(false) {
        when (val uiState = state) {
            is DashboardContent -> PullToRefreshBox(isRefreshing = uiState.isRefreshing, onRefresh = { viewModel.refreshSubject.onNext(Unit) }) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    listOf(1, 0, 2).forEach { variant -> item { with(DashboardItemContent(variant, clicks, uiState)) { Content() } } }
                }
            }
            is DashboardErrorState -> Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                RetryError(uiState.retrying) { viewModel.retrySubject.onNext(Unit) }
            }
            else -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
    }
}
