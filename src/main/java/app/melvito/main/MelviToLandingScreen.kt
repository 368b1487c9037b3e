/*
 * Draws the landing screen as a pure function of the CombinedState it receives, branching on the
 * state's concrete subtype. Taps do not change anything here: the get-started button forwards the
 * route's args to the matching ClickHandlers callback, and retry pushes a signal into the error
 * state. Close goes straight to onClose.
 */
package app.melvito.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.common.ScreenScaffold
import designsystem.AppTypography
import testing.testId

/**
 * The smart-cash landing screen, which LandingScreenContent shows: a close button, the promotional interest
 * rate and the next step the view model decided (open the dashboard, or ask for funds first); while the
 * eligibility is checked the button waits, and a failed load offers to try again.
 */
@Composable
fun MelviToLandingScreen(state: CombinedState, clicks: ClickHandlers, onClose: () -> Unit) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = onClose, modifier = Modifier.testId("closeButton")) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(text = stringResource(R.string.melvito_landing_title), style = AppTypography.body)
                // Any state that is neither ContentState nor ErrorState, such as the loading
                // state, falls through to the spinner.
                when (state) {
                    is ContentState -> {
                        Text(text = stringResource(R.string.melvito_landing_promo, state.interestRatePromo), style = AppTypography.body)
                        // The action is copied to a local so that the is checks inside the onClick
                        // lambda can smart-cast it, which a property read could not guarantee.
                        val action = state.action
                        // The button is enabled only for a dashboard or add-funds route. Any other
                        // action, for example while eligibility is still unknown, leaves it
                        // disabled, and its click then matches no branch and does nothing.
                        Button(
                            onClick = {
                                when (action) {
                                    is DashboardRoute -> clicks.onStartInvestClick(action.melviToArgs)
                                    is AddFundsRoute -> clicks.onAddFundsClick(action.args)
                                }
                            },
                            enabled = action is DashboardRoute || action is AddFundsRoute,
                            modifier = Modifier.fillMaxWidth().testId("getStartedButton"),
                        ) {
                            Text(text = stringResource(R.string.melvito_landing_get_started))
                        }
                    }
                    is ErrorState -> {
                        Text(text = stringResource(R.string.melvito_landing_error), style = AppTypography.body)
                        // Retry only emits Unit on the error state's tryAgainClicks, and reacting
                        // to it is left to whatever subscribes.
                        Button(onClick = { state.tryAgainClicks.onNext(Unit) }, modifier = Modifier.fillMaxWidth().testId("tryAgainButton")) {
                            Text(text = stringResource(R.string.melvito_landing_try_again))
                        }
                    }
                    else -> CircularProgressIndicator()
                }
            }
        }
    }
}
