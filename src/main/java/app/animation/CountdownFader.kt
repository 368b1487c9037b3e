/*
 * Waits `remainingMillis` on the main thread, then fades the view to transparent while sliding it
 * 56dp, also over `remainingMillis`. `pause` keeps whatever time is left and cancels the pending
 * fade. `resume` starts the wait again unless the fader has finished.
 */
package app.animation

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.PathInterpolator
import com.pritatec.core.utils.ext.postDelayedSafely
import units.dpToPxFloat

class CountdownFader(private val view: View, private var remainingMillis: Long, private val keepPosition: Boolean = true) {
    private val interpolator = PathInterpolator(0.65f, 0.05f, 0.36f, 1f)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only while a countdown is pending or running; when it is null, `pause` does nothing.
     */
    private var startedAt: Long? = null

    fun pause() {
        val remainingSinceStart = remainingMillis
        val currentTime = System.currentTimeMillis()
        startedAt?.let { startedAt ->
            remainingMillis = remainingSinceStart - (currentTime - startedAt)
            this.startedAt = null
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun resume() {
        // -1 means finished, set by `start(true)` or when the fade ends.
        if (remainingMillis < 0) return
        start(false)
    }

    fun start(final: Boolean) {
        if (final) {
            view.alpha = 1f
            remainingMillis = -1
            return
        }
        val fadeOffset = view.dpToPxFloat(56f)
        startedAt = System.currentTimeMillis()
        // With `keepPosition` the slide is horizontal from this x; otherwise the view moves
        // vertically.
        if (keepPosition) view.x = fadeOffset
        handler.postDelayedSafely(remainingMillis) {
            view.animate()
                .withLayer()
                .alpha(0f)
                .let { if (keepPosition) it.xBy(fadeOffset) else it.yBy(fadeOffset) }
                .setDuration(remainingMillis)
                .setInterpolator(interpolator)
                .withEndAction {
                    remainingMillis = -1
                    startedAt = null
                }
                .start()
        }
    }
}
