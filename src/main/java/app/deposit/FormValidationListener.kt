package app.deposit

import android.graphics.Color
import android.widget.TextView
import app.binding2.DepositCardBinding
import com.pritatec.money.R
import com.torbetix.access.checkout.ui.AccessCheckoutEditText

/**
 * The card deposit form's answer to its card fields' checks: the text under a field tells an invalid value, and the
 * pay button is enabled only while all fields are valid. [binding] is the form's DepositCardBinding.
 */
class FormValidationListener(@JvmField var binding: Any?) {

    var submitReady: Boolean = false
        set(value) {
            field = value
            (binding as DepositCardBinding).submitButton.isEnabled = value
        }

    fun showFieldError(errorText: TextView, input: AccessCheckoutEditText, isValid: Boolean) {
        val fields = (binding as DepositCardBinding).cardInfoView
        val message = when (input) {
            fields.cardCvcInput -> R.string.deposit_card_cvc_invalid
            fields.cardExpiryInput -> R.string.deposit_card_expiry_invalid
            else -> R.string.deposit_card_number_invalid
        }
        errorText.text = if (isValid) "" else errorText.context.getString(message)
        errorText.setTextColor(Color.RED)
        if (!isValid) submitReady = false
    }
}
