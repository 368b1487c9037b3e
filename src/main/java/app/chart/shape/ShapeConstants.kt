package app.chart.shape

import com.patrykandpatrick.vico.core.component.shape.Shape
import com.patrykandpatrick.vico.core.component.shape.Shapes

/** The chart library's plain rectangle, which the chart styles draw axis lines and ticks with. */
object ShapeConstants {
    val defaultShape: Shape get() = Shapes.rectShape
}
