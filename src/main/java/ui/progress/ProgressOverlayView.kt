/*
 * Progress overlay with a front bar that grows while loading and a full bar shown when complete.
 * startProgress animates the front bar, while showMaxProgress and hideProgress first stop that
 * animation through cancelAnimation and then switch which bar is visible.
 */
package ui.progress

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.binding.FrameLayoutBinding
import app.ui.animation.RefreshAnimationListener
import app.adapters.ProgressStyle
import app.ui.common.setVisibleOrGone

class ProgressOverlayView(context: Context) : FrameLayout(context, null /* attrs */, 0) {

    /**
     * The first access inflates the layout and attaches it to this view.
     */
    private val binding by lazy { FrameLayoutBinding.inflate(LayoutInflater.from(context), this, true) }

    var durationMillis = 4000L
    var styleConfig: ProgressStyle? = null
    var progressAnimation: FreezableScaleAnimation? = null

    init {
        if (isInEditMode) {
            // Layout resource shown in the layout editor preview
            inflate(context, 2131558703, this)
        }
    }

    fun cancelAnimation() {
        // The listener is cleared first so that cancel delivers no end callback to it.
        progressAnimation?.setAnimationListener(null)
        progressAnimation?.cancel()
        progressAnimation?.reset()
        progressAnimation = null
    }

    fun showMaxProgress() {
        cancelAnimation()

        // Color resource of the completed bar
        binding.maxProgress.setBackgroundResource(2131100689)
        binding.frontProgress.setVisibleOrGone(false)
        binding.maxProgress.setVisibleOrGone(true)
    }

    fun hideProgress() {
        cancelAnimation()

        binding.maxProgress.setVisibleOrGone(false)
        binding.frontProgress.setVisibleOrGone(false)
    }

    fun startProgress() {
        // X grows from 0 to 1 about the left edge and Y stays 1, so with the default 4000 ms the
        // bar is a quarter wide at 1000 ms; fillAfter holds full width afterwards.
        progressAnimation = FreezableScaleAnimation(0.0f, 1f, 1.0f, 1.0f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0.0f)
                .apply {
                    duration = durationMillis
                    interpolator = LinearInterpolator()
                    fillAfter = true
                    setAnimationListener(RefreshAnimationListener(this@ProgressOverlayView, 2))
                }

        binding.frontProgress.setVisibleOrGone(true)
        binding.maxProgress.setVisibleOrGone(false)
        binding.frontProgress.startAnimation(progressAnimation)
    }
}
