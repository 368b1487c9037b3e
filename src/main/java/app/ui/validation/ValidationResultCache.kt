package app.ui.validation

import androidx.lifecycle.DefaultLifecycleObserver
import app.validation.ValidationState

/**
 * The base of a card field's result handler: each check's result is stored in the field's state. A field that turns
 * valid shows it at once; an invalid one shows its error once it has been left (or at once when forced), and from
 * then on whenever its validity changes.
 */
abstract class ValidationResultCache : DefaultLifecycleObserver {

    abstract fun getValidationState(): ValidationState

    /** Shows the field's result: [isValid] is the field's validity. */
    abstract fun onFocusChanged(isValid: Boolean)

    fun notifyResult(isValid: Boolean, forceNotify: Boolean) {
        val state = getValidationState()
        val changed = state.isValid != isValid
        state.isValid = isValid
        if (forceNotify || (changed && (isValid || state.notified))) {
            state.notified = true
            onFocusChanged(isValid)
        }
    }

    fun handle(isValid: Boolean, forceNotify: Boolean) = notifyResult(isValid, forceNotify)

    /** Leaving the field shows its result the first time. */
    fun onFocusLost() {
        val state = getValidationState()
        if (!state.notified) {
            state.notified = true
            onFocusChanged(state.isValid)
        }
    }
}
