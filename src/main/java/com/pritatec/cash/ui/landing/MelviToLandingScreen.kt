package com.pritatec.cash.ui.landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.melvito.main.AddFundsRoute
import app.melvito.main.CombinedState
import app.melvito.main.ContentState
import app.melvito.main.DashboardRoute
import app.melvito.main.ErrorState
import app.ui.common.UiComponents
import app.ui.components.PrimaryButton
import com.pritatec.cash.ui.MelviToArgs
import com.product.invest.ui.funds.NotEnoughFundsArgs
import components.FullScreenLoading

/**
 * The Smart Cash landing: the promoted yield and a get-started button, which opens the dashboard
 * when the user has already invested or holds the minimum deposit ([DashboardRoute]), and
 * otherwise asks to add funds first ([AddFundsRoute]). A pull refreshes; a failed load shows the
 * error screen, whose button retries; loading shows the spinner.
 */
@Composable
fun MelviToLandingScreen(
    state: CombinedState,
    onStartInvestClick: (MelviToArgs) -> Unit,
    onAddFundsClick: (NotEnoughFundsArgs) -> Unit,
    onClose: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.ic_close_24dp), contentDescription = stringResource(R.string.cash_confirm_close))
        }
        when (state) {
            is ContentState -> PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = { state.refreshSwipes.onNext(Unit) },
            ) {
                Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                    Text(text = stringResource(R.string.cash_landing_title), style = UiComponents.titleTextStyle())
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = stringResource(R.string.cash_landing_promo, state.interestRatePromo), style = UiComponents.regularTextStyle())
                    Spacer(modifier = Modifier.height(24.dp))
                    PrimaryButton(text = stringResource(R.string.cash_landing_start), testTag = "startButton", onClick = {
                        when (val action = state.action) {
                            is DashboardRoute -> onStartInvestClick(action.melviToArgs)
                            is AddFundsRoute -> onAddFundsClick(action.args)
                        }
                    })
                }
            }
            is ErrorState -> if (state.retrying) {
                FullScreenLoading(Modifier.fillMaxWidth().height(240.dp))
            } else {
                UiComponents.ErrorScreen(onTryAgainClick = { state.tryAgainClicks.onNext(Unit) })
            }
            else -> FullScreenLoading(Modifier.fillMaxWidth().height(240.dp))
        }
    }
}
