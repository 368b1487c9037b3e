/*
 * Holds the observable name text for the name input, starting empty.
 */
package app.strategy.automated

import app.databinding.fields.NonNullObservableField

data class NameState(val name: NonNullObservableField<String> = NonNullObservableField("")) {
    override fun toString() = "State(name=$name)"
}
