/*
 * Scale animation that can hold its frame: while paused, each frame moves startTime forward so
 * elapsed time stays as recorded on the first paused frame, e.g. start 1000 paused at 1500 records
 * 500, and at 1700 startTime becomes 1200.
 */
package ui.progress

import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

class FreezableScaleAnimation(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        pivotXType: Int,
        pivotXValue: Float,
        pivotYType: Int,
        pivotYValue: Float
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue) {

    var pauseOffset = 0L
    var paused = false

    override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
        if (paused && pauseOffset == 0L) {
            pauseOffset = currentTime - startTime
        }
        if (paused) {
            startTime = currentTime - pauseOffset
        }
        return super.getTransformation(currentTime, outTransformation, scale)
    }
}
