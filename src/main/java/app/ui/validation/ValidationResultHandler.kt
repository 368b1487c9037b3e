/*
 * Links one card payment field's validation state to the deposit form's error display, with kind
 * selecting the CVC, expiry or card number field. The handler registers itself with the owner's
 * lifecycle when it is constructed. getValidationState supplies the selected field's state.
 * onFocusChanged passes that field's error text, input view and flag to showFieldError, and sets
 * submitReady when the flag is true and every field is valid.
 */
package app.ui.validation

import androidx.lifecycle.LifecycleOwner
import app.binding2.DepositCardBinding
import app.deposit.FormValidationListener
import app.validation.CardFieldStates as StateHolder
import app.validation.ValidationState

// kind: 0 is the card CVC field, 1 the expiry date field, anything else the card number field
class ValidationResultHandler(
    val validationListener: FormValidationListener,
    val validationStateManager: StateHolder,
    owner: LifecycleOwner,
    val kind: Int
) : ValidationResultCache() {

    init {
        // Registration happens as soon as the handler exists, so the base class must act as the
        // lifecycle observer for this call to accept it.
        owner.lifecycle.addObserver(this)
    }

    /**
     * The state is cast on every call; any kind other than 0 or 1, including a negative one, reads
     * the card number state.
     */
    override fun getValidationState(): ValidationState =
        when (kind) {
            0 -> validationStateManager.cvcState as ValidationState
            1 -> validationStateManager.expiryState as ValidationState
            else -> validationStateManager.panState as ValidationState
        }

    /**
     * Shows the field's result (the flag is its validity, not a focus): its error text, and the pay button once all
     * fields are valid.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        // The three branches differ only in which error text and input view of the card info view
        // they pass.
        when (kind) {
            0 -> {
                val binding = validationListener.binding as DepositCardBinding
                val errorText = binding.cardInfoView.cardCvcText
                val input = binding.cardInfoView.cardCvcInput
                validationListener.showFieldError(errorText, input, hasFocus)
                // submitReady is only ever set to true here; a false flag or an invalid form
                // leaves it as it was.
                if (hasFocus && validationStateManager.isAllFieldsValid()) {
                    validationListener.submitReady = true
                }
            }
            1 -> {
                val binding = validationListener.binding as DepositCardBinding
                val errorText = binding.cardInfoView.cardExpiryText
                val input = binding.cardInfoView.cardExpiryInput
                validationListener.showFieldError(errorText, input, hasFocus)
                if (hasFocus && validationStateManager.isAllFieldsValid()) {
                    validationListener.submitReady = true
                }
            }
            else -> {
                val binding = validationListener.binding as DepositCardBinding
                val errorText = binding.cardInfoView.cardNumberText
                val input = binding.cardInfoView.cardNumberInput
                validationListener.showFieldError(errorText, input, hasFocus)
                if (hasFocus && validationStateManager.isAllFieldsValid()) {
                    validationListener.submitReady = true
                }
            }
        }
    }
}
