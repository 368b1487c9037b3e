/*
 * Keeps a chart's axis bounds across repeated update calls, widening the stored X and Y extents to
 * cover every range passed in, while the step and entry model are replaced by the latest values;
 * unset bounds read back as 0 and an unset step as 1.
 */
package app.chart3

import com.patrykandpatrick.vico.core.entry.ChartEntryModel

class ChartRange {
    private var minX: Float? = null
    private var maxX: Float? = null
    private var step: Float? = null
    private var minY: Float? = null
    private var maxY: Float? = null
    var entryModel: ChartEntryModel = DefaultChartEntryModel()


    fun getMaxX(): Float = maxX ?: 0f
    fun getMaxY(): Float = maxY ?: 0f
    fun getMinX(): Float = minX ?: 0f
    fun getMinY(): Float = minY ?: 0f
    fun getStep(): Float = step ?: 1f

    fun update(
        minX: Float?,
        maxX: Float?,
        minY: Float?,
        maxY: Float?,
        step: Float?,
        chartEntryModel: ChartEntryModel
    ) {
        this.minX = if (this.minX != null) minOf(getMinX(), minX!!) else minX
        this.maxX = if (this.maxX != null) maxOf(getMaxX(), maxX!!) else maxX
        // A null minY leaves the stored minimum unchanged; for example, stored 2 with new 1 gives
        // 1, and stored 2 with new 5 keeps 2.
        minY?.let { this.minY = if (this.minY != null) minOf(getMinY(), it) else it }
        maxY?.let { this.maxY = if (this.maxY != null) maxOf(getMaxY(), it) else it }
        step?.let { this.step = it }
        this.entryModel = chartEntryModel
    }
}
