package app.ui.animation

import C2.g_2
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pritatec.core.ui.stories.StoriesProgressView
import com.pritatec.recap.ui.recap.RecapFragment
import ui.progress.ProgressOverlayView

/**
 * kind picks the behaviour: 0 and 1 need target to be a SwipeRefreshLayout, any other value a
 * ProgressOverlayView. A mismatch throws ClassCastException at the casts below.
 */
class RefreshAnimationListener(private val target: ViewGroup, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            // Kinds 0 and 1 act only when the animation ends.
            0, 1 -> {}
            else -> onStoriesAnimationStart(animation)
        }
    }

    /** Starts the spinner and notifies the refresh listener, or resets the layout when it is not refreshing. */
    private fun onRefreshHideEnd(animation: Animation?) {
        target as SwipeRefreshLayout
        if (target.e) {
            target.B.setAlpha(255)
            target.B.start()
            if (target.G) {
                target.d?.onRefresh()
            }
            target.p = target.v.top
        } else {
            target.l()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> onRefreshHideEnd(animation)
            1 -> onRefreshStartEnd(animation)
            else -> onRecapAnimationEnd(animation)
        }
    }

    private fun onStoriesAnimationStart(animation: Animation?) {
        target as ProgressOverlayView
        val callback = target.callback
        (callback.storiesView as StoriesProgressView).current = callback.position
    }

    /** Starts the scale-down animation of the progress circle. */
    private fun onRefreshStartEnd(animation: Animation?) {
        target as SwipeRefreshLayout

        // A new animation of 150 ms is built and kept in D each time, replacing any earlier one.
        target.D = g_2(target, 1).also {
            it.duration = 150
        }
        // Any running animation is cleared first so D starts from its beginning.
        target.v.c = null
        target.v.clearAnimation()
        target.v.startAnimation(target.D)
    }

    private fun onRecapAnimationEnd(animation: Animation?) {
        target as ProgressOverlayView
        val callback = target.callback
        (callback.fragment as RecapFragment).showNextPage()
    }
}
