/*
 * Supplies a profit chart's axis labels and the heights of its grid lines. Even positions get a
 * centered short-month label and odd positions get an empty end-aligned label. Every line-height
 * method ends in the companion computeLineRatio. getLineRatio always uses the MY_RETURN type with
 * the distribution's maxValue.
 */
package account.ui.mapping

import app.chart5.Label
import app.chart5.LabelAlignment
import app.ui.common.ceilToMultiple
import chart.ChartLine
import chart.ChartMapper
import chart.ChartType
import com.pritatec.data.account.model.distribution.time.ProfitTimeDistributionDO
import com.pritatec.data.account.model.distribution.time.maxValue
import theme.StringResources
import java.util.Date

class ProfitChartCalculator(
    private val monthDayFormatter: DateFormatter,
    private val monthShortFormatter: DateFormatter,
    strings: StringResources
) : ChartMapper {

    /** The short month formatter, under the name the gray placeholder bars' labels read. */
    val dateFormatter: DateFormatter get() = monthShortFormatter

    override fun createAxisLabel(profitTimeDistributionDO: Date, position: Int): Label {
        // Only every other position is labelled, for example 0, 2 and 4.
        return if (position % 2 == 0) {
            Label(
                text = monthShortFormatter.format(profitTimeDistributionDO),
                alignment = LabelAlignment.CENTER
            )
        } else {
            Label.EMPTY.copy(alignment = LabelAlignment.END)
        }
    }

    override fun getLineRatio(
        profitTimeDistributionDO: ProfitTimeDistributionDO,
        line: ChartLine,
    ): Double =
        computeLineRatio(profitTimeDistributionDO.distribution.maxValue(), ChartType.MY_RETURN, line)

    fun computeLineRatio(maxValue: Double, type: ChartType, line: ChartLine): Double =
        Companion.computeLineRatio(maxValue, type, line)

    /** The height of [line] on a chart of [type] whose largest value is [maxValue]. */
    fun lineValue(maxValue: Double, type: ChartType, line: ChartLine): Double = computeLineRatio(maxValue, type, line)

    companion object {
    fun computeLineRatio(value: Double, type: ChartType, line: ChartLine): Double {
        val maxValue = value
        // This value is never below periods − 1, so a largest value of 0 still gives a nonzero
        // scale.
        val ceiledMaxValue = maxValue.ceilToMultiple(type.periods - 1).coerceAtLeast((type.periods - 1).toDouble())

        // Line index i sits at (periods − 1 − i)/(periods − 1) of the scaled maximum: with 5
        // periods and a scaled maximum of 12, index 0 gives 12 and index 2 gives 6. Any pair not
        // listed, such as MY_RETURN with DOWN, throws IllegalArgumentException.
        return when (type to line) {
            ChartType.MY_RETURN to ChartLine.TOP, ChartType.MY_RETURN to ChartLine.MIDDLE,
            ChartType.OVERVIEW to ChartLine.TOP, ChartType.OVERVIEW to ChartLine.MIDDLE,
            ChartType.PENDING_PAYMENT to ChartLine.TOP, ChartType.PENDING_PAYMENT to ChartLine.MIDDLE,
            ChartType.OVERDUE to ChartLine.TOP, ChartType.OVERDUE to ChartLine.MIDDLE,
            ChartType.OVERDUE to ChartLine.DOWN,
            -> {
                (type.periods - 1 - line.index) / (type.periods - 1).toDouble() * ceiledMaxValue
            }
            else -> throw IllegalArgumentException("Line ratio calculation not supported for given " +
                "combination of type: $type and line: $line.")
        }
    }

    fun calculateLineValue(maxValue: Double, type: ChartType, line: ChartLine): Double =
        computeLineRatio(maxValue, type, line)
    }


}
