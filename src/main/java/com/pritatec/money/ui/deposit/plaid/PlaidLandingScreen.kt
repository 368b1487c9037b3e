/*
 * Draws the bank-link sheet from the view model's state flow. The title and hint always show;
 * below them the state picks a link button, an error with retry, or a spinner. The link button
 * only calls onLinkAccount, and acting on it is left to the caller.
 */
package com.pritatec.money.ui.deposit.plaid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.common.ScreenScaffold
import app.ui.common.bodyTextStyle
import com.pritatec.money.R
import com.pritatec.money.ui.deposit.manual.RetryError
import designsystem.AppTypography
import testing.testId

/**
 * The bank-link sheet: a spinner while the link token loads (idle), the link button once the view
 * model has made the Plaid handler (success), and an error with a retry (the view model's subject)
 * that shows a spinner while retrying.
 */
@Composable
fun PlaidLandingScreen(viewModel: PlaidLandingViewModel, onNavigateUp: () -> Unit, onLinkAccount: () -> Unit) {
    // collectAsState recomposes the sheet on each new state; .value is read at once, so the when
    // below sees a plain snapshot.
    val state = viewModel.stateFlow.collectAsState().value
    ScreenScaffold(false) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Closing calls onNavigateUp and does not touch the view model.
            IconButton(onClick = onNavigateUp, modifier = Modifier.testId("closeButton")) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Text(text = stringResource(R.string.deposit_add_deposit_by_method_plaid), style = AppTypography.title)
            Text(text = stringResource(R.string.deposit_add_deposit_by_method_plaid_hint), style = bodyTextStyle())
            // Only the success and error states have their own branch; every other state, idle
            // included, shows the spinner.
            when (state) {
                is PlaidLandingSuccessState -> Button(
                    onClick = onLinkAccount,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).testId("linkAccountButton"),
                ) {
                    Text(text = stringResource(R.string.plaid_landing_link_account))
                }
                is PlaidLandingErrorState -> {
                    // Retry emits on the view model's subject; the retrying flag that swaps the
                    // button for a spinner comes from the error state, not from this screen.
                    RetryError(state.retrying) { viewModel.subject.onNext(Unit) }
                }
                else -> CircularProgressIndicator(modifier = Modifier.padding(vertical = 24.dp))
            }
        }
    }
}
