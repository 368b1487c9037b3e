package app.chart.shape

/** The chart library's dashed shape, under the name the axis style gives its guideline. */
typealias StrokeShape = com.patrykandpatrick.vico.core.component.shape.DashedShape
