/*
 * Android animator listener that runs its callback when an animation ends, whatever the mode
 * value; cancel, repeat and start do nothing.
 */
package app.popup

import android.animation.Animator

class CallbackAnimatorListener(
    private val mode: Int,
    private val callback: () -> Any?
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    /**
     * Animator also calls this after a cancel, so a cancelled animation still runs the callback.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> callback()
            else -> callback()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }
}
