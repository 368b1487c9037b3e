/*
 * Text view that applies its own text appearance, drawable spacing and padding on creation, so
 * layouts don't need to set them.
 */
package com.pritatec.core.ui.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.common.viewDpToPx

class PercentDiffView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    init {
        setTextAppearance(R.style.TextAppearance_App_PercentDiff)
        compoundDrawablePadding = viewDpToPx(6).toInt()
        // Left 10, top 2, right 9, bottom 2, each converted from dp; toInt drops any fraction of a
        // pixel.
        setPadding(viewDpToPx(10).toInt(), viewDpToPx(2).toInt(), viewDpToPx(9).toInt(), viewDpToPx(2).toInt())
    }

}
