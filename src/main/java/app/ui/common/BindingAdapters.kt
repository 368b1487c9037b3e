package app.ui.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** The binding adapters that the generated bindings reach through their binding component. */
object BindingAdapters {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = fragment.findNavController()
}

/** Text adapters of the generated bindings (the same rules as [WalletComposables]). */
object TextViewBindings {
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

    @JvmStatic
    fun setMaxLength(view: TextView, maxLength: Int) = WalletComposables.setMaxLength(view, maxLength)

    @JvmStatic
    fun setTextRes(view: TextView, resId: Int) = setTextResource(view, resId)
}

object TextBindings {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)

    @JvmStatic
    fun setTextWatcher(view: TextView, listener: InverseBindingListener?) = WalletComposables.setTextWatcher(view, listener)
}

object TextBindingAdapters {
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) = view.setTextIfChanged(text)
}

/**
 * Set on a clickable root that is focusable in touch mode: a tap outside the inputs moves the
 * focus to the root, and the soft keyboard closes.
 */
class FocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

/** Checks or unchecks the button only when its state differs, so no change listener fires for nothing. */
fun CompoundButton.bindChecked(checked: Boolean) {
    if (isChecked != checked) isChecked = checked
}

@JvmName("bindCheckedOf")
fun bindChecked(button: CompoundButton, checked: Boolean) = button.bindChecked(checked)

fun NavController.navigateTo(directions: NavDirections) = navigate(directions)

/** Shown, or gone (taking no space). */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The currency field's state adapter: the field shows [state] (amount, hint, currency, error). */
fun bindInputState(view: com.pritatec.core.ui.input.currency.InputCurrencyView, state: app.amount.AmountFieldState?) =
    view.setInputState(state)
