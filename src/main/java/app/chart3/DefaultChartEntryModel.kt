package app.chart3

import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.ChartEntryModel

/**
 * The entry model a ChartRange holds before its first update: no entries, every bound 0 and an x
 * step of 1, so a chart drawn from it is empty.
 */
internal class DefaultChartEntryModel : ChartEntryModel {
    override val entries: List<List<ChartEntry>> = emptyList()
    override val minX: Float = 0f
    override val maxX: Float = 0f
    override val minY: Float = 0f
    override val maxY: Float = 0f
    override val stackedPositiveY: Float = 0f
    override val stackedNegativeY: Float = 0f
    override val xGcd: Float = 1f
}
