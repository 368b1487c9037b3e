/*
 * Draws a six-slot code entry field. Each slot is a filled rounded box in the icon colour, and
 * each entered character is centred in its slot in the current text colour. Custom selection
 * action modes are rejected.
 */
package com.pritatec.core.ui.pincode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import android.widget.EditText
import app.ui.common.dpToPxFloat
import com.pritatec.core.R
import u1.a_2

class OtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : EditText(context, attrs, R.attr.otpEditTextStyle) {

    /**
     * Copies the text paint and switches it to fill, so the boxes share its settings but are
     * coloured independently.
     */
    private val dotPaint: Paint = Paint(paint).apply {
        style = Paint.Style.FILL
        color = a_2.c(context, R.color.defaultIcon)
    }

    // Draws one rounded box per slot, with the typed character on top of it.
    override fun onDraw(canvas: Canvas) {
        val available = width - paddingRight - paddingLeft
        val spacing = dpToPxFloat(8f)
        // Splits the padded width into six equal boxes with five gaps. With 340px available and
        // 20px spacing, each box is (340 - 100) / 6 = 40px.
        val maxWidth = (available - (6 - 1) * spacing) / 6
        var startX = paddingLeft.toFloat()
        val bottom = height.toFloat()
        val space = paint
        val textWidths = FloatArray(text?.length ?: 0)
        space.getTextWidths(text, 0, text?.length ?: 0, textWidths)
        space.color = currentTextColor
        for (i in 0 until 6) {
            canvas.drawRoundRect(
                startX,
                0f,
                startX + maxWidth,
                bottom,
                dpToPxFloat(12f),
                dpToPxFloat(12f),
                dotPaint
            )
            if (text.length > i) {
                // Centres the glyph by subtracting half its measured width from the slot's
                // midpoint. The baseline sits at 70% of the view height.
                val middle = startX + maxWidth / 2 - textWidths[i] / 2
                canvas.drawText(text, i, i + 1, middle, bottom * 0.7f, space)
            }
            startX += if (spacing < 0) 2 * maxWidth else maxWidth + spacing
        }
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }
}
