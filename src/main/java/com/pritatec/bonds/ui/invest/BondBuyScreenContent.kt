package com.pritatec.bonds.ui.invest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.Clicks
import app.ui.LabelInfoValueUiState
import app.ui.common.investScaffold
import ui.info.InfoModel
import app.compose.DepositViewModel as CommissionProductInputVm

/**
 * The bond buy amount screen: the product invest scaffold over the input model's state (back,
 * amount edits, continue with the typed amount, info dialogs), with the bond's accrued interest and
 * premium or discount rows for the typed amount below the field.
 */
@Composable
internal fun BondBuyScreenContent(
    viewModel: BondBuyViewModel,
    inputViewModel: CommissionProductInputVm,
    onInputChanged: (String) -> Unit,
    onContinue: (String) -> Unit,
    onInfoClick: (InfoModel) -> Unit,
    onBack: () -> Any?,
) {
    // Recomposes each time BondBuyActions pushes a new buildState result into mutableState.
    val uiState by viewModel.uiState.collectAsState()
    val inputState by inputViewModel.stateHolder.collectAsState()

    investScaffold(
        onNavigationClick = { onBack() },
        uiState = inputState,
        clicks = Clicks(
            onTextChanged = onInputChanged,
            onNextClick = onContinue,
            onInfoClick = { onInfoClick(it as InfoModel) },
        ),
        content = {
            if (uiState.accruedInterest != null && uiState.premiumOrDiscount != null) {
                LabelInfoValue(uiState.accruedInterest!!, onInfoClick)
                LabelInfoValue(uiState.premiumOrDiscount!!, onInfoClick)
            }
        },
    )
}

/** One label and value row; tapping it shows the row's info. */
@Composable
private fun LabelInfoValue(state: LabelInfoValueUiState, onInfoClick: (InfoModel) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onInfoClick(state.info) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text("${state.label} \u24D8", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(state.value, style = MaterialTheme.typography.bodyMedium)
    }
}
