/*
 * Shows the details of one past ETF order as a back button above a scrolling list of holdings.
 * EtfOrdersHistoricalDetailsScreen wraps everything in AppTheme, places the navigation IconButton
 * on top and passes the state to EtfOrdersHistoricalDetailsContent. That content emits one lazy
 * item per holding, each drawn by HoldingInfo. Data flows one way from the state into text, and
 * the back click is the only event handed to the caller.
 */
package com.pritatec.etfs.ui.dashboard.orders.historical.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pritatec.etfs.R
import app.ui.common.AppTheme
import androidx.compose.foundation.lazy.LazyColumn
import app.ui.common.smallTextStyle
import app.ui.common.stringResource
import app.ui.theme.ThemeColorRoles as ThemeColors

@Composable
internal fun EtfOrdersHistoricalDetailsContent(modifier: Modifier,
                                              uiState: EtfOrdersHistoricalDetailsUiState) {
    // The caller's modifier goes on the LazyColumn, so the screen decides its width. An empty
    // holdings list leaves only the back button visible.
    LazyColumn(modifier = modifier) {
        // Each holding is added as its own item with no key, so items are tracked by position.
        uiState.holdings.forEach { holding ->
            item { HoldingInfo(holding) }
        }
    }
}

@Composable
internal fun EtfOrdersHistoricalDetailsScreen(onNavigationClick: () -> Unit, uiState: EtfOrdersHistoricalDetailsUiState) {
    AppTheme(false) {
        Column {
            // onNavigationClick is called as given, and this screen does no navigation itself.
            IconButton(onClick = onNavigationClick) {
                // A null contentDescription leaves the arrow unlabeled for accessibility services.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            EtfOrdersHistoricalDetailsContent(modifier = Modifier.fillMaxWidth(), uiState = uiState)
        }
    }
}

@Composable
private fun HoldingInfo(item: EtfOrdersHistoricalDetailsUiState.Holding) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 24.dp)) {
        // with(item) lets the rows read name, isin, price, quantity and value straight from the
        // holding.
        with(item) {
            // This row has no SpaceBetween, so the name follows its label after 16dp of start
            // padding. TextAlign.End only aligns lines within that Text's own width.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.invest_holdings_list_name), color = ThemeColors.getHighlightColor(), style = smallTextStyle())
                Text(text = name, style = smallTextStyle(), modifier = Modifier.padding(start = 16.dp), textAlign = TextAlign.End)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // SpaceBetween pins the label to the start of the full-width row and the value to its
            // end.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(R.string.common_isin), color = ThemeColors.getHighlightColor(), style = smallTextStyle())
                Text(text = isin, style = smallTextStyle())
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(R.string.dashboard_orders_filter_price), color = ThemeColors.getHighlightColor(), style = smallTextStyle())
                Text(text = price, style = smallTextStyle())
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(R.string.dashboard_orders_filter_quantity), color = ThemeColors.getHighlightColor(), style = smallTextStyle())
                Text(text = quantity, style = smallTextStyle())
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(R.string.dashboard_orders_filter_value), color = ThemeColors.getHighlightColor(), style = smallTextStyle())
                Text(text = value, style = smallTextStyle())
            }
        }
    }
}
