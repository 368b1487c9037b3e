package app.ui.common

import android.text.Spanned
import android.widget.TextView

/**
 * Sets the text only when it differs from what the view shows, so that a rebind does not move the
 * cursor or restart a text watcher. Null and empty count as the same text; spanned text is
 * compared with its spans, plain text by its characters.
 */
fun TextView.setTextIfChanged(text: CharSequence?) {
    val oldText: CharSequence = getText()
    if (text === oldText || (text == null && oldText.isEmpty())) return
    if (text is Spanned) {
        if (text == oldText) return
    } else if (!haveContentsChanged(text, oldText)) {
        return
    }
    setText(text)
}

/** The same as [TextView.setTextIfChanged], for callers that pass the view in. */
@JvmName("setTextIfChangedOf")
fun setTextIfChanged(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

/** Shows the string resource [resId]; getText keeps any styling in the resource string. */
fun setTextResource(view: TextView, resId: Int) {
    view.text = view.context.resources.getText(resId)
}

private fun haveContentsChanged(text: CharSequence?, oldText: CharSequence?): Boolean {
    if ((text == null) != (oldText == null)) return true
    if (text == null || oldText == null) return false
    if (text.length != oldText.length) return true
    for (i in text.indices) {
        if (text[i] != oldText[i]) return true
    }
    return false
}
