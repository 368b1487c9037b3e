package app.callback

import android.view.View

/**
 * Receives the clicks of a screen's toolbar; [position] tells which toolbar control was clicked
 * (1 is the toolbar's button).
 */
interface ToolbarClickListener {
    fun onClick(view: View?, position: Int)
}
