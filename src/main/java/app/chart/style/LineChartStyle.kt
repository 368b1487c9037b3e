/*
 * Holds the line configurations, whose element type is not checked, and their spacing; toString
 * prints them as LineChart(...).
 */
package app.chart.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class LineChartStyle(
    val lines: ArrayList<*>,
    val spacing: Dp = 32.dp,
) {

    override fun toString(): String = "LineChart(lines=" + lines + ", spacing=" + spacing + ")"

}
