/*
 * A horizontal row of SegmentProgressBar segments, where currentIndex marks the active one.
 * Callers fill segments and set currentIndex. seekTo fills every earlier segment, clears the rest
 * and starts progress at the target. startCurrent either restarts or resumes the current segment.
 */
package com.pritatec.core.ui.stories

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import progress.SegmentProgressBar

class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : LinearLayout(context, set, 0) {

    val segments = ArrayList<SegmentProgressBar>()

    /**
     * -1 means no segment is current, and startCurrent ignores any index outside the list.
     */
    var currentIndex = -1

    init {
        orientation = HORIZONTAL
    }

    // Pauses the animation of every segment that is still running
    fun resetAll() {
        segments.forEach { segment ->
            segment.progressAnimation?.let { animation ->
                if (!animation.paused) {
                    animation.pauseOffset = 0L
                    animation.paused = true
                }
            }
        }
    }

    fun startCurrent(animate: Boolean) {
        // With animate true, the current animation is cancelled and started again. With false, it
        // is only unpaused, so it keeps its progress.
        if (currentIndex in 0..segments.lastIndex) {
            val current = segments[currentIndex]
            if (animate) {
                current.apply {
                    cancelAnimation()
                    startProgress()
                }
            } else {
                current.progressAnimation?.paused = false
            }
        }
    }

    /**
     * Example: seekTo(2) with four segments fills 0 and 1, clears 2 and 3, then starts 2. A
     * position past the end fills every segment and starts none, and a negative one clears them
     * all.
     */
    fun seekTo(position: Int) {
        segments.forEachIndexed { index, segment ->
            if (index < position) {
                segment.showMaxProgress()
            } else {
                segment.hideProgress()
            }
        }
        if (position in 0..segments.lastIndex) {
            segments[position].apply {
                startProgress()
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
