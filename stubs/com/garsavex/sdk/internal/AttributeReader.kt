// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): reads a view's attributes of
// one of the SDK's attribute sets and hands them to the view.
package com.garsavex.sdk.internal

import android.content.Context
import android.util.AttributeSet
import config.TextInputAttributes

object AttributeReader {
    /** Reads the text input's [styleable] attributes (label at 0, error at 1) from [attrs] and hands them on. */
    @JvmStatic
    fun read(context: Context, attrs: AttributeSet?, styleable: IntArray, apply: (TextInputAttributes) -> Unit) {
        val values = context.obtainStyledAttributes(attrs, styleable)
        try {
            val label = if (values.length() > 0 && values.hasValue(0)) values.getText(0) else null
            val error = if (values.length() > 1 && values.hasValue(1)) values.getText(1) else null
            apply(TextInputAttributes(label ?: "", error))
        } finally {
            values.recycle()
        }
    }
}
