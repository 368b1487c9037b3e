/*
 * Graph data: numeric bars, their formatted labels, and the maximum values for both axes.
 */
package overdue

import java.util.ArrayList

data class OverdueGraphUiModel(
    val items: ArrayList<OverdueGraphBarUiModel>,
    val uiItems: ArrayList<OverdueItemGraphUiModel>,
    val maxLineAxis: Float,
    val maxColumnAxis: Float
)
