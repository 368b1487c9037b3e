package app.ui.validation

import androidx.lifecycle.LifecycleOwner
import app.binding2.DepositCardBinding
import app.deposit.FormValidationListener
import app.state.StateHolder
import app.validation.ValidationState

// kind: 0 is the card CVC field, 1 the expiry date field, anything else the card number field
class ValidationResultHandler(
    val validationListener: FormValidationListener,
    val validationStateManager: StateHolder,
    owner: LifecycleOwner,
    val kind: Int
) : ValidationResultCache() {

    /**
     * Registers at construction, so every new instance adds one more observer to the owner's
     * lifecycle.
     */
    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Kind 0 reads the CVC state and 1 the expiry state; every other value, negatives included,
     * reads the card number state.
     */
    override fun getValidationState(): ValidationState =
        when (kind) {
            0 -> validationStateManager.cvcState as ValidationState
            1 -> validationStateManager.expiryState as ValidationState
            else -> validationStateManager.panState as ValidationState
        }

    /**
     * Shows or hides the field's error on every focus change. submitReady is only ever set to true
     * here, on gaining focus with all fields valid; losing focus never clears it.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless the listener's binding is a DepositCardBinding.
                val binding = validationListener.binding as DepositCardBinding
                val errorText = binding.formSection.cvcError
                val input = binding.formSection.cvcInput
                validationListener.showFieldError(errorText, input, hasFocus)
                if (hasFocus && validationStateManager.isAllFieldsValid()) {
                    validationListener.submitReady = true
                }
            }
            1 -> {
                val binding = validationListener.binding as DepositCardBinding
                val errorText = binding.formSection.expiryError
                val input = binding.formSection.expiryInput
                validationListener.showFieldError(errorText, input, hasFocus)
                if (hasFocus && validationStateManager.isAllFieldsValid()) {
                    validationListener.submitReady = true
                }
            }
            else -> {
                val binding = validationListener.binding as DepositCardBinding
                val errorText = binding.formSection.panError
                val input = binding.formSection.panInput
                validationListener.showFieldError(errorText, input, hasFocus)
                if (hasFocus && validationStateManager.isAllFieldsValid()) {
                    validationListener.submitReady = true
                }
            }
        }
    }
}
