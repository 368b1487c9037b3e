/*
 * Collects the presenter's state and draws one of three branches for it; a state of none of those
 * types draws only the empty surface. Clicks leave in two ways. Try again is sent into the error
 * state's own subject. Get started calls the matching callback in clicks with the action's args.
 */
package landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.AppTheme
import com.pritatec.etfs.R
import testing.testId
import torrano.Clicks
import torrano.CreateAction
import torrano.ErrorState
import torrano.LandingContent
import torrano.LoadingState
import torrano.SuitabilityAction
import torrano.TorraNoPresenter

/**
 * The ETF landing screen over the presenter's state: a spinner while loading, the error with its
 * try-again button, or the content (the minimum buy amount and the get-started button, which runs
 * the content's next action: create a portfolio, or complete suitability first; a blocked product
 * offers none).
 */
@Composable
fun EtfsLandingContent(viewModel: TorraNoPresenter, clicks: Clicks) {
    // Each new state from the presenter recomposes the screen and can switch the branch drawn.
    val state by viewModel.state.collectAsState()
    AppTheme(false) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            // Binding the state to current gives the branches a stable local they can smart-cast,
            // which a delegated property does not allow.
            when (val current = state) {
                is LoadingState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                is ErrorState -> Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Disabled while retrying, so taps during a retry send no further events into
                    // tryAgainClicks.
                    Button(
                        onClick = { current.tryAgainClicks.onNext(Unit) },
                        enabled = !current.retrying,
                        modifier = Modifier.testId("tryAgainButton"),
                    ) { Text(stringResource(R.string.etfs_landing_try_again)) }
                }
                is LandingContent -> Column(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(stringResource(R.string.etfs_landing_title), style = MaterialTheme.typography.headlineSmall)
                    // The minimum amount is passed as the string's format argument.
                    Text(stringResource(R.string.etfs_landing_min_buy_amount, current.minBuyAmount))
                    val action = current.nextAction
                    // Any other next action leaves the button out entirely, rather than showing a
                    // disabled one.
                    if (action is CreateAction || action is SuitabilityAction) {
                        // action is a local val captured by the lambda, so the inner when can
                        // smart-cast it to reach args. It has no else branch, but the outer check
                        // already lets only these two types through.
                        Button(
                            onClick = {
                                when (action) {
                                    is CreateAction -> clicks.onCreatePortfolioClick(action.args)
                                    is SuitabilityAction -> clicks.onSuitabilityClick(action.args)
                                }
                            },
                            modifier = Modifier.fillMaxWidth().testId("getStartedButton"),
                        ) { Text(stringResource(R.string.etfs_landing_get_started)) }
                    }
                }
            }
        }
    }
}
