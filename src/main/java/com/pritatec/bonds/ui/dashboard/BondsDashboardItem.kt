/*
 * Lazy-list item composable delegating to a single call with the current composer and 8f.
 */
package com.pritatec.bonds.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.BondsDashboardItem() {
	return E.c_2.b(androidx.compose.runtime.currentComposer, androidx.compose.foundation.layout.d_2.h(i0.p_2.a, 8f))
}
