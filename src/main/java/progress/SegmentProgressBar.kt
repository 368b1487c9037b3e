package progress

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.pritatec.core.ui.stories.StoriesProgressView
import ui.progress.FreezableScaleAnimation

/**
 * One segment of the recap's story progress bar: a faint track that fills from the left over
 * [duration] and calls [callback] when the fill ends (not when it is cancelled).
 */
class SegmentProgressBar(context: Context) : FrameLayout(context) {
    var duration = 4000L
    var callback: (() -> Unit)? = null
    var progressAnimation: FreezableScaleAnimation? = null

    private val maxProgress = View(context).apply { setBackgroundColor(Color.WHITE); visibility = GONE }
    private val frontProgress = View(context).apply { setBackgroundColor(Color.WHITE); visibility = GONE }

    init {
        setBackgroundColor(0x4DFFFFFF)
        minimumHeight = (2 * resources.displayMetrics.density).toInt()
        addView(maxProgress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(frontProgress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun cancelAnimation() {
        // The listener goes first: cancelling a started animation reports its end.
        progressAnimation?.setAnimationListener(null)
        progressAnimation?.cancel()
        progressAnimation = null
    }

    fun showMaxProgress() {
        cancelAnimation()
        frontProgress.visibility = GONE
        maxProgress.visibility = VISIBLE
    }

    fun hideProgress() {
        cancelAnimation()
        maxProgress.visibility = GONE
        frontProgress.visibility = GONE
    }

    fun startProgress() {
        cancelAnimation()
        progressAnimation = FreezableScaleAnimation(0f, 1f, 1f, 1f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f).apply {
            duration = this@SegmentProgressBar.duration
            interpolator = LinearInterpolator()
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                // The bar that holds this segment takes it as its current one (what its resume restarts).
                override fun onAnimationStart(animation: Animation?) {
                    (parent as? StoriesProgressView)?.let { it.currentIndex = it.segments.indexOf(this@SegmentProgressBar) }
                }
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    callback?.invoke()
                }
            })
        }
        maxProgress.visibility = GONE
        frontProgress.visibility = VISIBLE
        frontProgress.startAnimation(progressAnimation)
    }
}
