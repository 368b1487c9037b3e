/*
 * Immutable bundle of a strategy's stock and bond shares, pie chart, annual target text and
 * exposure rows.
 */
package app.etf

import androidx.compose.runtime.Immutable
import ui.info.InfoModel

@Immutable
data class Composition(
    val stockExposure: String,
    val bondExposure: String,
    val pieChart: PieChart,
    val annualTargetPercentage: String,
    val targetReturnInfo: InfoModel,
    val compositionExposureList: List<CompositionExposure>,
)
