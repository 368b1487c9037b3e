package app.chart5

/** The chart's average line, at [value]. */
data class AverageItem(val value: Double)
