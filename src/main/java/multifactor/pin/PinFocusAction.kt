/*
 * Runs one of two fragment actions as a zero-argument function returning Any?, chosen by the kind
 * given at construction. The non-zero branch works only by side effect and returns Unit.
 */
package multifactor.pin

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.login.pin.OtpBinding
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment

// Kind 0 supplies the view model factory; any other kind focuses the PIN field and shows the keyboard.
class PinFocusAction(private val fragment: MultiFactorFragment, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.viewModelFactory()
            }
            else -> {
                (fragment.binding as OtpBinding).otpInput.requestFocus()
                val pinView = (fragment.binding as OtpBinding).otpInput
                val inputMethodManager =
                    pinView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(pinView, 0)
                // Unit gives this branch a value for the Any? result.
                Unit
            }
        }
    }

}
