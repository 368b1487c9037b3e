// Moved aside from RefreshAnimationListener.kt, unchanged, and not in the build: kinds 0 and 1, SwipeRefreshLayout's own
// spinner steps, which read the library's private fields (mRefreshing, mProgress, mNotify, mListener, mCircleView, ...)
// under their shrunk names and its shrunk scale animation (C2.g_2). Nothing in the tree builds these kinds (only
// ProgressOverlayView builds the listener, with kind 2); the served SwipeRefreshLayout runs its own listeners.

package app.ui.animation

import C2.g_2
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

private class RefreshAnimationListenerOutlines(private val target: ViewGroup) {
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

}
