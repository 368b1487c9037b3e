package app.util

import android.widget.TextView

/**
 * Text setting for data-bound views.
 */
object TextViewExtensions {
    /**
     * Sets [text] only when it differs from what [view] shows (null and empty count as equal), so
     * rebinding the same value keeps the cursor, selection and layout.
     */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        val old: CharSequence? = view.text
        if (text.isNullOrEmpty() && old.isNullOrEmpty()) return
        if (text != null && old != null && text.toString() == old.toString()) return
        view.text = text
    }
}
