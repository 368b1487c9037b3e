/*
 * Draws the bonds dashboard screen as a back button above a body picked by the type of uiState.
 * The screen does no work on gestures: a pull down or a try-again tap only pushes Unit into the
 * given PublishSubject. Whatever subscribes to those subjects must do the reload and supply a new
 * uiState. The spinner and the retry state come only from that new state.
 */
@file:JvmName("BondsDashboardScreen")

package com.pritatec.bonds.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.ScreenScaffold
import com.pritatec.money.ui.deposit.manual.RetryError
import io.reactivex.rxjava3.subjects.PublishSubject
import testing.testId

/**
 * The bonds dashboard under its back button: a spinner while loading, the error with its
 * try-again button ([tryAgainClicks]), or the dashboard's items, which a pull down refreshes
 * ([refreshSwipes]).
 */
@Composable
fun bondsDashboardContent(
    onNavigationClick: () -> Unit,
    uiState: DashboardState,
    refreshSwipes: PublishSubject<Unit>,
    tryAgainClicks: PublishSubject<Unit>,
    clicks: DashboardClicks,
) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The back button stays outside the when, so it is usable while loading and after an
            // error.
            IconButton(onClick = onNavigationClick, modifier = Modifier.testId("backButton")) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // Any state that is neither content nor error falls to the else branch and shows only
            // the spinner.
            when (uiState) {
                is DashboardContent -> PullToRefreshBox(isRefreshing = uiState.isRefreshing, onRefresh = { refreshSwipes.onNext(Unit) }) {
                    // Pull-to-refresh wraps only the content. Its indicator follows
                    // uiState.isRefreshing, so it shows until a new state clears that flag.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        dashboardItems(clicks, uiState)
                    }
                }
                is DashboardErrorState -> Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // retrying is passed through unchanged. Each call of the lambda emits one Unit
                    // to tryAgainClicks.
                    RetryError(uiState.retrying) { tryAgainClicks.onNext(Unit) }
                }
                else -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
        }
    }
}
