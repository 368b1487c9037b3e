package app.ui.common

import android.animation.ObjectAnimator
import android.view.animation.Interpolator
import android.widget.ProgressBar

/** Animates the bar from its progress to [progress] (rounded down) over [durationMillis]. */
fun ProgressBar.animateProgress(progress: Double, durationMillis: Long, interpolator: Interpolator) {
    ObjectAnimator.ofInt(this, "progress", this.progress, progress.toInt()).apply {
        duration = durationMillis
        this.interpolator = interpolator
        start()
    }
}
