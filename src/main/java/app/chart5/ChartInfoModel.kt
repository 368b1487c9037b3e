/*
 * Holds observable date, value and diff strings, a raw Double diff and a bubble-visibility flag
 * for data-bound views.
 */
package app.chart5

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class ChartInfoModel(
    val date: ObservableField<String>,
    val value: ObservableField<String>,
    val diff: ObservableField<String>,
    val diffRaw: ObservableField<Double>,
    val bubbleVisible: ObservableBoolean
)
