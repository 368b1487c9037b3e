/*
 * Bundles untyped chart items, a height, an Int selection callback, optional average and label
 * settings, and a loading flag that starts false.
 */
package app.chart5

import androidx.databinding.ObservableBoolean

data class ChartModel(
    val items: List<*>,
    val height: Double,
    val onSelected: (Int) -> Unit,
    val average: AverageItem?,
    val labelsHorizontal: LabelsHorizontal?,
    val labelsVertical: LabelsVertical?,
    val loading: ObservableBoolean = ObservableBoolean()
)
