package com.pritatec.core.ui.expandable

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.expandable.ExpandAnimationListener

/**
 * A frame that shows its content at a fraction of its height, from 0 (collapsed) to 1 (expanded).
 * [state] is 0 collapsed, 1 collapsing, 2 expanding or 3 expanded; ExpandAnimationListener moves it
 * through the animation.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @JvmField
    var state = 0

    var expansion = 0f
        private set

    private var animator: ValueAnimator? = null

    val isExpanded: Boolean
        get() = state == 2 || state == 3

    fun setExpanded(expanded: Boolean, animated: Boolean) {
        if (expanded == isExpanded) return
        val target = if (expanded) 1 else 0
        animator?.cancel()
        if (!animated) {
            setExpansion(target.toFloat())
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target.toFloat()).apply {
            duration = 300L
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            addListener(ExpandAnimationListener(this@ExpandableLayout, target))
            start()
        }
    }

    fun setExpansion(value: Float) {
        if (value == expansion) return
        expansion = value
        state = when {
            value == 0f -> 0
            value == 1f -> 3
            state == 1 || state == 2 -> state
            else -> 2
        }
        visibility = if (value == 0f) View.GONE else View.VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
    }
}
