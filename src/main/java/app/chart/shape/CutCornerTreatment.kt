/*
 * Draws a cut corner: for every corner location, the path gets a straight line from its current
 * point to (right, bottom) of the corner box.
 */
package app.chart.shape

import android.graphics.Path

object CutCornerTreatment : CornerTreatment {
    override fun addCorner(left: Float, top: Float, right: Float, bottom: Float,
        cornerLocation: CornerLocation, path: Path,
    ) {
        when (cornerLocation) {
            CornerLocation.TOP_START,
            CornerLocation.BOTTOM_END -> path.lineTo(right, bottom)

            CornerLocation.TOP_END,
            CornerLocation.BOTTOM_START -> path.lineTo(right, bottom)
        }
    }
}
