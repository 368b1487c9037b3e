/*
 * Pairs two observable strings, text and code, which both start empty unless other fields are
 * passed in.
 */
package app.editor

import app.databinding.fields.NonNullObservableField

data class TextCodeState(
    val text: NonNullObservableField<String> = NonNullObservableField(""),
    val code: NonNullObservableField<String> = NonNullObservableField("")
) {

    override fun toString(): String = "State(text=$text, code=$code)"
}
