/*
 * Builds the Compose content for the historical order details screen from one
 * EtfOrdersHistoricalDetailsUiState. detailsItem draws a padded column of label/value pairs as a
 * lazy-list item. Each label is a highlighted small text from string resources, and each value is
 * the state's preformatted text in caption style. scaffoldContent passes the scaffold's inner
 * padding and the same state on to EtfOrdersHistoricalDetailsContent. Both are held as lambda
 * properties, so callers hand them over as content slots rather than calling them as functions.
 */
package com.pritatec.etfs.ui.dashboard.orders.historical.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.captionTextStyle
import app.ui.common.smallTextStyle
import app.ui.common.stringResource
import app.ui.theme.ThemeColorRoles as ThemeColors
import com.pritatec.etfs.R

/**
 * The state is fixed when the object is built, so showing a changed order needs a new instance.
 */
internal class OrderDetailsContent(private val state: EtfOrdersHistoricalDetailsUiState) {
    /**
     * The LazyItemScope receiver means this lambda is meant to be passed as the content of a lazy
     * list item.
     */
    val detailsItem: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Vertical rhythm: 8dp at the top, 2dp between a label and its value, 16dp between
            // pairs, and 24dp after the last pair.
            Spacer(modifier = Modifier.height(8.dp))
            // Every pair follows one pattern: label Text, 2dp spacer, value Text, 16dp spacer. A
            // new field must repeat all four steps so the spacing stays even.
            Text(
                text = stringResource(id = R.string.invest_orders_historical_details_item_id),
                color = ThemeColors.getHighlightColor(),
                style = smallTextStyle(),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = state.id, style = captionTextStyle())
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.invest_orders_historical_details_item_value),
                color = ThemeColors.getHighlightColor(),
                style = smallTextStyle(),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = state.value, style = captionTextStyle())
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.invest_orders_historical_details_item_type),
                color = ThemeColors.getHighlightColor(),
                style = smallTextStyle(),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = state.type, style = captionTextStyle())
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.invest_orders_historical_details_item_submitted_date),
                color = ThemeColors.getHighlightColor(),
                style = smallTextStyle(),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = state.submittedDate, style = captionTextStyle())
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.invest_orders_historical_details_item_executed_date),
                color = ThemeColors.getHighlightColor(),
                style = smallTextStyle(),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = state.executedDate, style = captionTextStyle())
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.invest_orders_historical_details_item_status),
                color = ThemeColors.getHighlightColor(),
                style = smallTextStyle(),
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = state.status, style = captionTextStyle())
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.invest_orders_historical_details_item_investment_type),
                color = ThemeColors.getHighlightColor(),
                style = smallTextStyle(),
            )
            Spacer(modifier = Modifier.height(2.dp))
            // This is the only value not shown as stored. The rebalancing type is turned into text
            // through its labelRes string resource, so the label follows the device language.
            Text(text = stringResource(id = state.etfDynamicRebalancingType.labelRes), style = captionTextStyle())
            // The last pair gets 24dp instead of 16dp, which closes the item before whatever the
            // list shows next.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    /**
     * Applying paddingValues as padding keeps the content clear of the scaffold's bars.
     */
    val scaffoldContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        EtfOrdersHistoricalDetailsContent(Modifier.padding(paddingValues), state)
    }
}
