/*
 * Draws a divider under every attached RecyclerView child except the last, spanning the width
 * between the list's left and right padding, with the drawable's intrinsic height.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

class SimpleDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider = checkNotNull(u1.a_2.e(context, 2131231410))

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerStart = parent.paddingLeft
        val dividerEnd = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // Stopping at childCount - 1 leaves the last child without a divider; with zero or one
        // child nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)

            val params =
                child.layoutParams as RecyclerView.LayoutParams
            val dividerTop = child.bottom + params.bottomMargin
            divider.setBounds(dividerStart, dividerTop, dividerEnd, dividerTop + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
