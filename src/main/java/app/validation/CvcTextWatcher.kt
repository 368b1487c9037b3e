/*
 * Passes the whole field text to the delegate's CVC check after every edit and ignores the other
 * two callbacks.
 */
package app.validation

import android.text.Editable
import app.dispatch4.ModeSwitchingDelegate

class CvcTextWatcher(
    private val cvcValidator: ModeSwitchingDelegate) : EmptyTextWatcher() {

    override fun afterTextChanged(cvc: Editable) {
        cvcValidator.validateCvc(cvc.toString())
    }
}
