package com.pritatec.etfs.ui.dashboard.orders.historical.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.common.HorizontalDivider

internal object PlaceholderItemContent {
    // Divider inset by 16dp on both sides
    val insetDivider: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(startPadding = 16.dp, endPadding = 16.dp)
    }

    /**
     * Full-width divider with no indent, unlike insetDivider.
     */
    val divider: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }

    /** The two dividers under the names the Java holder (OrdersHistoricalDetailsAnimations) reads. */
    @JvmField
    val emptyInstance: @Composable LazyItemScope.() -> Unit = divider

    @JvmField
    val spacedInstance: @Composable LazyItemScope.() -> Unit = insetDivider
}
