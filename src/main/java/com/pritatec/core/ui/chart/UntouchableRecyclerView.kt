/*
 * RecyclerView whose own touch handling is turned off.
 */
package com.pritatec.core.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class UntouchableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    /**
     * Returning false means the list doesn't consume touch events, so it can't be scrolled by
     * dragging.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean = false
}
