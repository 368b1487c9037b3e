package app.ui.animation

import android.view.ViewGroup
import android.view.animation.Animation
import com.pritatec.core.ui.stories.StoriesProgressView
import com.pritatec.recap.ui.recap.RecapFragment
import ui.progress.ProgressOverlayView

/**
 * kind picks the behaviour: 0 and 1 need target to be a SwipeRefreshLayout (moved aside, see
 * RefreshAnimationListenerOutlines.kt), any other value a ProgressOverlayView. A mismatch throws
 * ClassCastException at the casts below.
 */
class RefreshAnimationListener(private val target: ViewGroup, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            // Kinds 0 and 1 act only when the animation ends.
            0, 1 -> {}
            else -> onStoriesAnimationStart(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            // Kinds 0 and 1 (SwipeRefreshLayout's own spinner steps) are in RefreshAnimationListenerOutlines.kt.
            else -> onRecapAnimationEnd(animation)
        }
    }

    private fun onStoriesAnimationStart(animation: Animation?) {
        target as ProgressOverlayView
        val callback = target.styleConfig!!
        (callback.storiesView as StoriesProgressView).currentIndex = callback.position
    }

    private fun onRecapAnimationEnd(animation: Animation?) {
        target as ProgressOverlayView
        val callback = target.styleConfig!!
        (callback.fragment as RecapFragment).showNextPage()
    }
}
