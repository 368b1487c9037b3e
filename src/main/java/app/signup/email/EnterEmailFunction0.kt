/*
 * Supplies one value from the email fragment by mode: mode 0 focuses the email input and opens the
 * keyboard, mode 1 returns the screen name, and any other mode returns the binding.
 */
package app.signup.email

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.pritatec.signup.ui.email.EnterEmailFragment

class EnterEmailFunction0(val fragment: EnterEmailFragment, val mode: Int) : () -> Any {
    override operator fun invoke(): Any {
        var b = when (mode) {
            0 -> {
                // Focuses the email input and opens the soft keyboard for it
                fragment.lazyView.value.emailInput.requestFocus()
                val view = fragment.lazyView.value.emailInput
                val service = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                service.showSoftInput(view, 0)
                Unit
            }
            // Throws NullPointerException if screenName is null.
            1 -> fragment.screenName!!
            else -> {
                fragment.binding
            }
        }
        return b
    }

}
