package app.filter

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsFilter(private val decimalDigits: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Either a comma or a dot counts as the separator; only the first one outside the range this
        // edit replaces is located.
        val decimalSeparatorPosition = dest.indices.firstOrNull { (it < dstart || it >= dend) && (dest[it] == ',' || dest[it] == '.') } ?: -1
        if (decimalSeparatorPosition >= 0) { // if separator already exists
            // a second separator is never allowed
            if (source != "." && source != ",") {
                if (dend <= decimalSeparatorPosition) { // input goes to the integer part
                    return null
                }
                // separator and digits already after it
                val decimalDigitsCount = dest.length - decimalSeparatorPosition
                if (decimalDigitsCount <= decimalDigits) {
                    return null
                }
            }
            return "" // "" - reject this input
        }
        return null // null - enter this input
    }
}
