/*
 * Turns a single tap on the list into an item-click callback carrying the adapter position; it
 * receives its events from the GestureDetector that RecyclerTouchListener builds.
 */
package com.pritatec.core.utils.ext

import app.state.ActionCallback
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTapGestureListener(
    val recyclerView: RecyclerView,
    val onItemClick: ActionCallback,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val adapterPosition =
            recyclerView.B(e.x, e.y)?.let {
                recyclerView.J(it).adapterPosition
            }
        // Both branches return onSingleTapConfirmed's result, and only the click differs: it is
        // skipped when B returns null for the tap point.
        if (adapterPosition != null) {
            onItemClick.invoke(adapterPosition)
            return onSingleTapConfirmed(e)
        } else {
            return onSingleTapConfirmed(e)
        }
    }
}
