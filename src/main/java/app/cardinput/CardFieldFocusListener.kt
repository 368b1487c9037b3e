/*
 * A focus listener for card input fields that tells its validation handler when the field loses
 * focus. The three public constructors choose a type code of 0, 1 or 2, but every branch of
 * onFocusChange does the same thing, so only the handler passed in decides the effect.
 */
package app.cardinput

import android.view.View
import app.ui.validation.ValidationResultCache
import app.ui.validation.ValidationResultHandler

class CardFieldFocusListener private constructor(
    private val type: Int,
    private val handler: ValidationResultCache,
) : View.OnFocusChangeListener {

    // The unused parameters only tell the constructors apart.
    constructor(cvcValidationResultHandler: ValidationResultHandler) : this(0, cvcValidationResultHandler)
    constructor(expiryDateValidationResultHandler: ValidationResultHandler, dummy: Byte) : this(1, expiryDateValidationResultHandler)
    constructor(panValidationResultHandler: ValidationResultHandler, dummy: Char) : this(2, panValidationResultHandler)

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The cast back to ValidationResultHandler succeeds because each public constructor takes
        // that type, and the private constructor can only be reached through them.
        when (type) {
            0 -> {
                if (!hasFocus) {
                    (handler as ValidationResultHandler).onFocusLost()
                }
            }
            1 -> {
                if (!hasFocus) {
                    (handler as ValidationResultHandler).onFocusLost()
                }
            }
            else -> {
                if (!hasFocus) {
                    (handler as ValidationResultHandler).onFocusLost()
                }
            }
        }
    }
}
