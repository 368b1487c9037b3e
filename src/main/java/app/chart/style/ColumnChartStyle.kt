/*
 * Holds column chart settings: the column configurations, the spacing, how several series merge
 * (grouped unless given), and how data labels are placed, formatted and rotated. The columns list
 * and dataLabel are untyped, so nothing here checks what they contain.
 */
package app.chart.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.core.chart.column.ColumnChart.MergeMode
import com.patrykandpatrick.vico.core.component.text.VerticalPosition as LabelPosition
import com.patrykandpatrick.vico.core.formatter.DecimalFormatValueFormatter

/**
 * Describes the style of a column chart.
 *
 * @param columns collection of column chart configurations to be displayed.
 */
data class ColumnChartStyle(
    val columns: ArrayList<*>,
    val outsideSpacing: Dp = 32.dp,
    val innerSpacing: Dp = 8.dp,
    val mergeMode: MergeMode = MergeMode.Grouped,
    val dataLabel: Any? = null,
    val dataLabelVerticalPosition: LabelPosition = LabelPosition.Top,
    val dataLabelValueFormatter: DecimalFormatValueFormatter = DecimalFormatValueFormatter(),
    val dataLabelRotationDegrees: Float = 0f,
) {

    /**
     * Produces text that starts with ColumnChart( and lists each constructor property in
     * declaration order; the columns list is printed by its own toString.
     */
    override fun toString(): String =
        "ColumnChart(columns=" + columns +
            ", outsideSpacing=" + outsideSpacing +
            ", innerSpacing=" + innerSpacing +
            ", mergeMode=" + mergeMode +
            ", dataLabel=" + dataLabel +
            ", dataLabelVerticalPosition=" + dataLabelVerticalPosition +
            ", dataLabelValueFormatter=" + dataLabelValueFormatter +
            ", dataLabelRotationDegrees=" + dataLabelRotationDegrees + ")"

}
