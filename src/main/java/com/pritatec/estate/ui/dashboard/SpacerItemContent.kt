/*
 * Provides a reusable lazy-list item content that inserts a fixed 32 dp vertical gap, for passing
 * directly to a list item.
 */
package com.pritatec.estate.ui.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(32.dp))
}
