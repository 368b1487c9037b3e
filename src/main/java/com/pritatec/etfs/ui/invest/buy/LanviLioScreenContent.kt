package com.pritatec.etfs.ui.invest.buy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.compose.Clicks
import app.ui.common.investScaffold

/**
 * The ETF buy amount screen: the invest scaffold over the view model's state (back closes the
 * screen; edits clear the error, next submits the amount, the info icon shows its dialog) with the
 * rebalancing option row below the amount, which opens the option sheet.
 */
@Composable
internal fun LanviLioScreenContent(fragment: LanviLioFragment) {
    val state by fragment.viewModel.stateHolder.collectAsState()
    investScaffold(
        onNavigationClick = { LanviLioActionHandler(1, fragment).invoke() },
        uiState = state,
        clicks = Clicks(
            onTextChanged = { LanviLioEventHandler(0, fragment).invoke(it) },
            onNextClick = { LanviLioEventHandler(1, fragment).invoke(it) },
            onInfoClick = { LanviLioEventHandler(2, fragment).invoke(it) },
        ),
        content = { fragment.Content(fragment.selectedOption.value) { LanviLioActionHandler(2, fragment).invoke() } },
    )
}
