package com.pritatec.cash.ui.transactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fendavo.Clicks
import app.fendavo.MelviToTransactionsUiState
import app.ui.common.ScreenScaffold
import app.ui.common.bodyTextStyle
import testing.testId

/**
 * The Smart Cash transactions sheet: a close button over one row per transaction confirmation (its
 * file name); every row but the one at transactions.lastIndex is followed by a divider.
 */
@Composable
fun MelviToTransactionsScreen(uiState: MelviToTransactionsUiState, onClose: () -> Unit, clicks: Clicks) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = onClose, modifier = Modifier.testId("closeButton")) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            LazyColumn {
                itemsIndexed(uiState.transactions) { index, transaction ->
                    Text(
                        text = transaction.name,
                        style = bodyTextStyle(),
                        modifier = Modifier.fillMaxWidth().clickable(onClick = clicks.onTransactionClick).padding(16.dp),
                    )
                    if (index != uiState.transactions.lastIndex) {
                        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                    }
                }
            }
        }
    }
}
