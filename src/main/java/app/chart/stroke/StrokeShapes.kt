package app.chart.stroke

import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.Shape

/** Builds the chart library's dashed shapes. */
object StrokeShapes {
    /** shape repeated as dashes of dashLengthDp with gaps of gapLengthDp. */
    fun pathEffect(shape: Shape, dashLengthDp: Float, gapLengthDp: Float): DashedShape = DashedShape(shape, dashLengthDp, gapLengthDp)
}
