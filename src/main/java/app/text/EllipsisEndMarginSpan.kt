/*
 * Adds no margin. When drawing the last line of a layout that has ellipsized characters, it
 * translates the canvas by the sum of two q7.b_2 helper results, so that line's text is drawn
 * shifted.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/** Shifts the canvas horizontally when the last line of the text is ellipsized. */
class EllipsisEndMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) {
            return
        }
        val currentLine = layout.getLineForOffset(start)
        // Only the last line is handled; every other line returns without touching the canvas.
        if (currentLine != layout.lineCount - 1) {
            return
        }
        T0.j_2.a
        if (layout.getEllipsisCount(currentLine) > 0) {
            val startOffset = q7.b_2.s(layout, currentLine, paint)
            val offset = q7.b_2.u(layout, currentLine, paint) + startOffset
            if (offset == 0.0f) {
                return
            }
            canvas!!.translate(offset, 0.0f)
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // Zero width, so the span never indents text and only moves the canvas while drawing.
        return 0
    }
}
