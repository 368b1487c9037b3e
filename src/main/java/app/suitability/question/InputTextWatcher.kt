/*
 * Forwards each edit in a free-text option field to the adapter's option handler, so typed text
 * reaches the step state as an updated option copy.
 */
package app.suitability.question

import android.text.Editable
import android.text.TextWatcher
import app.databinding2.FormBindingBase

internal class InputTextWatcher(
    val binding: FormBindingBase,
    val adapter: SurveyAdapter,
): TextWatcher {

    /** Pushes the current input text into the bound option. */
    override fun afterTextChanged(s: Editable?) {
        // Does nothing while no item is bound. It reads inputField text rather than the Editable
        // argument, and null text becomes a null input.
        binding.item?.let { formState ->
            val option = formState.option.copy(input = binding.inputField.text?.toString())
            adapter.onOptionClicked(option)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
