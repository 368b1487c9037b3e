package app.layout

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps the focused input of a form in sight: after each layout pass (the keyboard opening or
 * closing) the focused view inside [root] asks its parents to scroll it into view.
 */
class LayoutListener(private val root: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val focused = root.findFocus() ?: return
        focused.requestRectangleOnScreen(Rect(0, 0, focused.width, focused.height), false)
    }
}
