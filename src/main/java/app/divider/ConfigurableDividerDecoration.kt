/*
 * Draws a full-width divider along the top edge of the list, then one under each attached child,
 * inset 16 dp from the left except under the first child when noStartInset is set and under the
 * last child drawn; skipLast leaves out the final child's divider.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.dpToPx

public class ConfigurableDividerDecoration(
    private val context: Context,
    private val noStartInset: Boolean,
    private val skipLast: Boolean,
) : RecyclerView.ItemDecoration() {

    private val divider = checkNotNull(u1.a_2.e(context, 2131231411))

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider.setBounds(0, 0, parent.width, divider.intrinsicHeight)
        divider.draw(c)

        // With skipLast and 5 attached children, dividers go under children 0 to 3 only, so child
        // 3 counts as the last one and gets no inset.
        val childCount = if (skipLast) parent.childCount - 1 else parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params =
                child.layoutParams as RecyclerView.LayoutParams
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider.intrinsicHeight

            val startPadding = if ((noStartInset && i == 0) || i == childCount - 1) {
                0
            } else {
                dpToPx(context, 16)
            }

            divider.setBounds(startPadding, dividerTop, parent.width, dividerBottom)
            divider.draw(c)
        }
    }
}
