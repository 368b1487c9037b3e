package focus

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Keeps a form's focused input in sight: when a view takes focus, [scroll] scrolls down just far enough that the
 * view and [footer] (the form's button, which stays below the inputs) both show.
 */
fun scrollIntoViewOnFocus(scroll: NestedScrollView, footer: View) = View.OnFocusChangeListener { view, hasFocus ->
    if (hasFocus) scroll.post {
        val rect = Rect(0, 0, view.width, view.height)
        scroll.offsetDescendantRectToMyCoords(view, rect)
        val bottom = rect.bottom + footer.height
        if (bottom > scroll.scrollY + scroll.height) scroll.smoothScrollTo(0, bottom - scroll.height)
    }
}
