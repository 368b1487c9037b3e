package app.ui.common

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.InverseBindingListener
import java.util.WeakHashMap

/** The binding adapters of the generated bindings: text, two-way text listeners, length, tint, visibility. */
object WalletComposables {

    /** A row of a single-choice list (the currency picker sheet): the option's text, and a check mark while it is the chosen one. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun CheckableOption(
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        text: String,
        checked: Boolean,
        onClick: () -> Any?,
    ) = CheckableOptionRow(modifier, text, checked, onClick)

    /** The watcher each view got from setTextWatcher, so that a rebind replaces it. */
    private val watchers = WeakHashMap<TextView, TextWatcher>()

    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

    @JvmStatic
    fun textIfChanged(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

    @JvmStatic
    fun title(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

    /** The text for two-way binding: what the view shows, as a String. */
    @JvmStatic
    fun getTextString(view: TextView): String = view.text.toString()

    /**
     * Tells [listener] of every edit of the view's text (two-way binding); a later call replaces
     * the watcher of the earlier one, and a null listener removes it.
     */
    @JvmStatic
    fun setTextWatcher(view: TextView, listener: InverseBindingListener?) {
        val watcher = listener?.let { TextChangeWatcher(it) }
        val old = if (watcher == null) watchers.remove(view) else watchers.put(view, watcher)
        if (old != null) view.removeTextChangedListener(old)
        if (watcher != null) view.addTextChangedListener(watcher)
    }

    @JvmStatic
    fun setTextChangedListener(view: EditText, listener: InverseBindingListener?) = setTextWatcher(view, listener)

    /** Limits the text to [maxLength] characters, keeping the view's other input filters. */
    @JvmStatic
    fun setMaxLength(view: TextView, maxLength: Int) {
        val others = view.filters.filterNot { it is InputFilter.LengthFilter }
        view.filters = (others + InputFilter.LengthFilter(maxLength)).toTypedArray()
    }

    @JvmStatic
    fun setImageTintColor(view: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private class TextChangeWatcher(private val listener: InverseBindingListener) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = listener.onChange()

        override fun afterTextChanged(s: Editable?) = Unit
    }
}
