/*
 * Bundles the axis, column, line and marker styles with an elevation overlay color.
 */
package app.chart.style

import androidx.compose.ui.graphics.Color

data class ChartStyle(
    val axis: AxisStyle,
    val columnChart: ColumnChartStyle,
    val lineChart: LineChartStyle,
    val marker: Marker,
    val elevationOverlayColor: Color
)
