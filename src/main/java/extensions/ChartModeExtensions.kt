package extensions

import app.chart6.ChartMode

/** Number of monthly bars the chart shows in this mode: 12 or 24. */
fun ChartMode.monthCount(): Int = months
