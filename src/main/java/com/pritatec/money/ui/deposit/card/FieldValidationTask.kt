package com.pritatec.money.ui.deposit.card

import android.widget.EditText
import app.state.FieldsStateHolder as StateHolder

// Re-validates a single input after its text has changed
class FieldValidationTask(
    val helper: StateHolder,
    val editText: EditText,
): () -> Unit {

    /**
     * Runs after every text change, so each intermediate value is validated.
     */
    override operator fun invoke() {
        helper.validateField(editText)
    }
}
