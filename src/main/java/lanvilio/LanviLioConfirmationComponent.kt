/*
 * Draws the ETF buy confirmation from the view model's state. LanviLioConfirmationComponent
 * collects uiState and hands the amount and rebalancing text, with the back, close and confirm
 * callbacks, to EtfOrderConfirmation, which keeps no state of its own. The screen is a top bar,
 * label and value rows built by ConfirmRow, and a full-width confirm button at the bottom.
 */
package lanvilio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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

/**
 * The ETF buy confirmation screen: a top bar with back and close, the amount and the rebalancing
 * option of the order (the view model's state) and the confirm button, which places the order.
 */
@Composable
fun LanviLioConfirmationComponent(
    viewModel: LanviLioConfirmationViewModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    clicks: Clicks,
) {
    // collectAsState subscribes while this composable stays in composition, so each new uiState
    // emission recomposes the screen with the current amount and rebalancing text.
    val state by viewModel.uiState.collectAsState()
    // Confirm goes straight to clicks.onConfirmClicked, with no check added here.
    EtfOrderConfirmation(state.amount, state.dynamicRebalancing, onBack, onClose, clicks.onConfirmClicked)
}

/**
 * The confirmation of an ETF order (a buy here, a sale in JalneVoConfirmationFragment): the
 * order's amount and rebalancing option, back, close and confirm.
 */
@Composable
fun EtfOrderConfirmation(
    amount: String,
    dynamicRebalancing: String,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
) {
    AppTheme(false) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack, modifier = Modifier.testId("backButton")) { Text("\u2190") }
                // weight(1f) gives the title all the width the two buttons leave, which pushes the
                // close button to the row's end.
                Text(stringResource(R.string.confirmation_app_bar_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = onClose, modifier = Modifier.testId("closeButton")) { Text("\u2715") }
            }
            // weight(1f) makes the body fill the height between the top bar and the button, so the
            // button stays at the bottom however few rows there are.
            Column(
                Modifier.weight(1f).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                ConfirmRow(stringResource(R.string.etf_buy_confirmation_amount), amount)
                ConfirmRow(stringResource(R.string.etfs_dynamic_rebalancing_title), dynamicRebalancing)
            }
            Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth().padding(16.dp).testId("confirmButton")) {
                Text(stringResource(R.string.etf_buy_confirmation_confirm))
            }
        }
    }
}

@Composable
private fun ConfirmRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The label takes the spare width, so each value sits at the row's right end and the
        // values line up.
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
