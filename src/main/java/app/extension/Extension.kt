package app.extension

import app.chart3.ChartRange

/** Formats a chart value into the label drawn at it, with the chart's current range at hand. */
interface Extension {
    fun format(value: Float, chartValues: ChartRange): CharSequence
}
