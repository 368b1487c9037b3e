package app.chart6

/** A bar of the chart: finished, current or a gray placeholder. */
sealed class ChartItem
