/*
 * Edit text that adds a DecimalInputFilter to whatever input filters it already has.
 */
package com.pritatec.core.ui.input.number.decimal

import android.content.Context
import android.util.AttributeSet
import com.pritatec.core.R
import ui.input.decimal.DecimalInputFilter
import androidx.appcompat.widget.AppCompatEditText

/**
 * Uses [DecimalInputFilter] for input checking.
 */
class NumberDecimalEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // += appends, so filters set by the superclass constructor are kept and this one comes
        // after them.
        filters += DecimalInputFilter(this)
    }
}
