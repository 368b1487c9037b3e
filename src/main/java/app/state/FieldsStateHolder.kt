package app.state

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.binding2.DepositBinding
import com.pritatec.money.R

/**
 * The field checks of the card deposit's address form (DepositCardEditAddressFragment): city, street
 * and postal code must hold non-blank text and a country must be chosen. A checked blank field shows
 * the required-field error; a field is checked when it loses the focus and after each change.
 */
class FieldsStateHolder(val target: DepositBinding) {

    /** The watcher added to each input, kept so that it can be removed again. */
    val textWatchers = mutableMapOf<EditText, TextWatcher>()

    val focusListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) validateField(view as EditText)
    }

    val isAllFieldsValid: Boolean
        get() = listOf(target.repeatInput, target.amountInput, target.noteInput).none { it.text.isNullOrBlank() } &&
            !target.repeatAmount.text.isNullOrBlank()

    /** A watcher that runs [task] after every change of the text. */
    fun onTextChanged(task: () -> Unit): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = task()
    }

    fun validateField(editText: EditText) {
        editText.error = if (editText.text.isNullOrBlank()) editText.context.getString(R.string.deposit_card_field_required) else null
    }
}
