package performance

import com.patrykandpatrick.vico.core.entry.ChartEntryModel

/** The performance chart's entries and the label of each x value on its bottom axis. */
interface PerformanceChartModel {
    val entries: ChartEntryModel

    fun bottomAxisLabel(value: Float): String
}
