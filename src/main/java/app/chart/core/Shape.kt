package app.chart.core

/** The chart library's shape, under the name the chart styles use. */
typealias Shape = com.patrykandpatrick.vico.core.component.shape.Shape
