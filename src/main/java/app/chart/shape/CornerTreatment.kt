package app.chart.shape

import android.graphics.Path

/** Draws one corner of a shape into [path], inside the box from (left, top) to (right, bottom). */
interface CornerTreatment {
    fun addCorner(left: Float, top: Float, right: Float, bottom: Float, cornerLocation: CornerLocation, path: Path)
}

/** The corner of a shape that a [CornerTreatment] draws. */
enum class CornerLocation {
    TOP_START,
    TOP_END,
    BOTTOM_END,
    BOTTOM_START,
}
