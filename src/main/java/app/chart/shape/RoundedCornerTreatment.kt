/*
 * Draws a rounded corner as a 90-degree arc on an oval that spans twice the corner box's width and
 * height and is centred on one of the box's corners, picked by the corner location.
 */
package app.chart.shape

import android.graphics.Path
import android.graphics.RectF

object RoundedCornerTreatment : CornerTreatment {
    /**
     * Shared by every call and overwritten each time, so it only holds the most recent corner's
     * oval.
     */
    val cornerBounds = RectF()

    override fun addCorner(left: Float, top: Float, right: Float, bottom: Float,
        cornerLocation: CornerLocation, path: Path,
    ) {
        val startAngle: Float
        when (cornerLocation) {
            CornerLocation.TOP_START -> {
                // The bracket assignment calls RectF.set with four values, in the order left, top,
                // right, bottom.
                cornerBounds[left, bottom, right * 2 - left] = top * 2 - bottom
                startAngle = 180f
            }

            CornerLocation.TOP_END -> {
                cornerBounds[left * 2 - right, top, right] = bottom * 2 - top
                startAngle = 270f
            }

            CornerLocation.BOTTOM_END -> {
                cornerBounds[right * 2 - left, top * 2 - bottom, left] = bottom
                startAngle = 0f
            }

            CornerLocation.BOTTOM_START -> {
                cornerBounds[right, bottom * 2 - top, left * 2 - right] = top
                startAngle = 90f
            }
        }

        // Sweeps 90 degrees clockwise from startAngle; arcTo links the arc's start to the path's
        // current point with a line.
        path.arcTo(cornerBounds, startAngle, 90f)
    }
}
