package app.chart.style

/** The chart library's marker style (indicator size and guideline widths), under the name ChartStyle gives it. */
typealias Marker = com.patrykandpatrick.vico.compose.style.ChartStyle.Marker
