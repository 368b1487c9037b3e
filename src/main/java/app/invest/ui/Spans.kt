package app.invest.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

/** Colours the first occurrence of [part] in this text; a part that does not occur leaves the text as it is. */
fun SpannableString.colorSubstring(color: Int, part: String) {
    val start = indexOf(part)
    if (start < 0 || part.isEmpty()) return
    setSpan(ForegroundColorSpan(color), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The same, in the call form with the text first (RecapFragment's highlights). */
@JvmName("colorSubstringOf")
fun colorSubstring(string: SpannableString, color: Int, part: String) = string.colorSubstring(color, part)
