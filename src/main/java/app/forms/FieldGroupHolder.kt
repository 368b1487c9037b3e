package app.forms

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField

/**
 * One labelled text input of a form (the signup's name and password fields): its text, whether the
 * entry passes its rules (the rule checkbox), whether it can be edited, the error under it and its
 * hint. [textField] and [checkbox] are the names the password screen's callbacks use.
 */
class FieldGroupHolder(
    val text: NonNullObservableField<String>,
    val isValid: ObservableBoolean,
    val enabled: ObservableBoolean,
    val errorText: NonNullObservableField<String>,
    val hint: String,
) {
    val textField: NonNullObservableField<String> get() = text
    val checkbox: ObservableBoolean get() = isValid

    /** The password view's name for [text]. */
    val password: NonNullObservableField<String> get() = text
}
