/*
 * Hooks into a RecyclerView's item-touch chain. Every intercepted event goes to a GestureDetector
 * whose tap listener reports clicks, and onTouchEvent also reports the position on down and move
 * events.
 */
package com.pritatec.core.utils.ext

import app.state.ActionCallback
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchListener(
    recyclerView: RecyclerView,
    val onItemClick: ActionCallback,
) : RecyclerView.OnItemTouchListener {
    val gestureDetector: GestureDetector =
        GestureDetector(recyclerView.context, RecyclerTapGestureListener(recyclerView, onItemClick))

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent,
    ): Boolean {
        gestureDetector.onTouchEvent(e)
        // Intercepts only when B finds something at the point, so onTouchEvent then receives the
        // rest of that gesture.
        return rv.B(e.x, e.y) != null
    }

    override fun onTouchEvent(
        rv: RecyclerView,
        event: MotionEvent,
    ) {
        rv.B(event.x, event.y)?.let {
            rv.J(it).adapterPosition
        }?.let {
            // A drag across items therefore calls onItemClick again for each move event.
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                -> {
                    // ViewGroup hands the request on to each ancestor in turn.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                    onItemClick.invoke(it)
                }
            }
        }
    }
}
