package app.chart2

import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter

/** The chart library's axis label formatter, for axes of any position, under the name the formatters here implement. */
typealias ChartFormatter = AxisValueFormatter<AxisPosition>
