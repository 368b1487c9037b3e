package views

import android.view.View

/**
 * Fades the view out and leaves it gone when [gone] is true, or makes it visible and fades it in
 * (the callers pass the hidden state: a loading view gone while not loading, a share button gone
 * when the card is not sharable).
 */
fun View.animateVisibility(gone: Boolean) {
    animate().cancel()
    if (gone) {
        if (visibility == View.GONE) return
        animate().alpha(0f).withEndAction { visibility = View.GONE }.start()
    } else {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).start()
    }
}
