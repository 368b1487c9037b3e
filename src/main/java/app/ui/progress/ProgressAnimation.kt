/*
 * Animates a progress bar between two values: each frame passes the interpolated time to
 * VerificationHelpers.scaleDifference and writes the result, truncated toward zero, as the bar's
 * progress.
 */
package app.ui.progress

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import account.security.VerificationHelpers

class ProgressAnimation(
    val progressBar: ProgressBar,
    val from: Float,
    val to: Float
) : Animation() {

    public override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        super.applyTransformation(interpolatedTime, transformation)
        val value = VerificationHelpers.scaleDifference(to, from, interpolatedTime, from)
        progressBar.progress = value.toInt()
    }
}
