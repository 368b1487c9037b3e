/*
 * Holds the chart model, selected mode, loading flag and mode-change callback.
 */
package app.account.distribution

import app.chart5.ChartModel
import app.chart6.ChartMode

data class Chart(
    val model: ChartModel,
    val mode: ChartMode,
    val loading24: Boolean,
    val onModeSelected: (ChartMode) -> Unit
)
